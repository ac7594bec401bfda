/*
 * On an adapter change, restores the panel's card stack and then refreshes its first four card
 * views. Cards that have data are shown and bound, and the rest are hidden.
 */
package com.branovia.xigua.ui.widget;

import android.database.DataSetObserver;
import android.view.View;

import com.branovia.xigua.ui.adapter.CardAdapter;

/**
 * Adapter DataSetObserver implementation
 */

class PanelDataObserver extends DataSetObserver {
    final CardSlidePanel panel;
    final CardAdapter adapter;


    PanelDataObserver(CardSlidePanel panel, CardAdapter adapter) {
        this.panel=panel;
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        panel.resetCardStack();
        int animDelay = 0;
        for (int i = 0; i < 4; i++) {
            // panel.viewList must hold at least four CardSlideItem views.
            final CardSlideItem curView = (CardSlideItem) panel.viewList.get(i);
            if (panel.showingIndex + i < adapter.getCount()) {
                // Cards that are already visible are neither animated again nor rebound.
                if (curView.getVisibility() != View.VISIBLE) {
                    if (i == 0) {
                        if ( panel.showingIndex > 0)
                             panel.showingIndex++;
                         panel.cardSwitchListener.onCardShown(panel.showingIndex);
                    }
                    if (i == 3) {
                        // the fourth card is made visible but fully transparent
                        curView.setAlpha(0);
                        curView.setVisibility(View.VISIBLE);
                    } else {
                        curView.fadeIn(View.VISIBLE, animDelay);
                        // Counts only faded cards, so they get delays of 0, 200 and 400 ms.
                        animDelay++;
                    }
                    adapter.bindView(curView,  panel.showingIndex + i);
                }
            } else {
                curView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
