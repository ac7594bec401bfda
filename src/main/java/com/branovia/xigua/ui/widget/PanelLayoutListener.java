package com.branovia.xigua.ui.widget;

import android.view.ViewTreeObserver;

/**
 * Sets up the panel's card views when it does not hold four children after layout.
 */
class PanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CardSlidePanel panel;

    PanelLayoutListener(CardSlidePanel panel) {
        this.panel=panel;
    }

    @Override
    public void onGlobalLayout() {
        if (panel.getChildCount() != 4){
        panel.initCardViews();}

    }
}
