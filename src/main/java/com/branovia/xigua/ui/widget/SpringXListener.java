package com.branovia.xigua.ui.widget;

class SpringXListener extends com.a.a.g {
final CardSlideItem item;

SpringXListener(CardSlideItem item) {
    this.item = item;
}

@Override
public void a(com.a.a.h spring) {
    int x = (int) spring.b();
    item.setScreenX(x);
    item.parentPanel.onCardMoved(item);
}
}
