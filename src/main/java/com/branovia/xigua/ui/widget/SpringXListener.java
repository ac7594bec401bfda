/*
 * Rebound listener that moves its card horizontally to each spring value, truncated to int, and
 * tells the panel after every step.
 */
package com.branovia.xigua.ui.widget;

class SpringXListener extends com.facebook.rebound.SimpleSpringListener {
final CardSlideItem item;

SpringXListener(CardSlideItem item) {
    this.item = item;
}

@Override
public void onSpringUpdate(com.facebook.rebound.Spring spring) {
    int x = (int) spring.getCurrentValue();
    item.setScreenX(x);
    item.parentPanel.onCardMoved(item);
}
}
