package com.branovia.xigua.ui.fragement;

import com.branovia.xigua.ui.widget.CardSlidePanel;
import com.branovia.xigua.util.LogUtils;

/**
 * 滑动卡片效果监听者
 */
class XinDongCardSlideListener implements CardSlidePanel.CardSwitchListener {
    final XinDongFragement fragment;

    XinDongCardSlideListener( XinDongFragement xinDongFragement) {
        this.fragment = xinDongFragement;
    }

    @Override
    public void onCardShown(int index) {
        // onCardDismissed reads position, so it must be set as each card shows.
        this.fragment.position = index;
        LogUtils.info(this.fragment.tag, "正在显示" + index);
        LogUtils.info(this.fragment.tag, "mpostion=" + this.fragment.position);
        if (index == this.fragment.cardList.size() - 2) {//配置剩下2个数据时，加载更多(发送请求)
            // Example: with 10 cards, showing index 8 requests the next page. The trigger is an
            // exact match, so it fires once per list size.
            this.fragment.page = this.fragment.page + 1;
            this.fragment.loadData();
        }
    }

    @Override
    public void onCardDismissed(int index, int type) {
        // A dismissal of type 0 never sends a like. The card is looked up by position, not by the
        // dismissed index.
        if (type != CardSlidePanel.VANISH_TYPE_LEFT && this.fragment.cardList.get(this.fragment.position).getLike().equals("false")) {
            this.fragment.rid = this.fragment.cardList.get(this.fragment.position).getRid();
            LogUtils.info(this.fragment.tag, "mRid=" + this.fragment.rid);
            this.fragment.sendLike();
        }
        LogUtils.info(this.fragment.tag, "正在消失-" + this.fragment.cardList.get(index).getNickname() + " 消失type=" + type);
    }
}
