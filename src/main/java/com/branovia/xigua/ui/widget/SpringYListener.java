package com.branovia.xigua.ui.widget;

class SpringYListener extends com.a.a.g {
    final CardSlideItem item;

    SpringYListener(CardSlideItem item) {
        this.item = item;
    }

    @Override
    public void a(com.a.a.h spring) {
        int y = (int) spring.b();
       item.setScreenY(y);
        item.parentPanel.onCardMoved(item);
    }
}
