/*
 * Vertical counterpart: each spring update sets the card's top to the truncated value, then calls
 * the panel's onCardMoved.
 */
package com.branovia.xigua.ui.widget;

class SpringYListener extends com.facebook.rebound.SimpleSpringListener {
    final CardSlideItem item;

    SpringYListener(CardSlideItem item) {
        this.item = item;
    }

    @Override
    public void onSpringUpdate(com.facebook.rebound.Spring spring) {
        int y = (int) spring.getCurrentValue();
       item.setScreenY(y);
        item.parentPanel.onCardMoved(item);
    }
}
