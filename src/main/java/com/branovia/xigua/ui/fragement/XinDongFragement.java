/*
 * Shows recommended profiles as a stack of swipeable cards. setupCardPanel runs from
 * onActivityCreated, after the views are bound, and attaches a switch listener and a CardAdapter
 * over cardList. loadData requests a random page of recommendations and hands the response to a
 * callback that receives this fragment. The like and unlike buttons swipe the top card right or
 * left. The iv_xq button opens the profile at position, or reloads when there are no cards, and
 * sendLike posts a random greeting for rid.
 */
package com.branovia.xigua.ui.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branovia.xigua.R;
import com.branovia.xigua.bean.YuanfenBean;
import com.branovia.xigua.ui.activity.PersonInfoActivity;
import com.branovia.xigua.ui.adapter.CardAdapter;
import com.branovia.xigua.ui.base.BaseLazyFragment;
import com.branovia.xigua.ui.widget.CardSlidePanel;
import com.branovia.xigua.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

public class XinDongFragement extends BaseLazyFragment {
    private View rootView;
    String tag = XinDongFragement.class.getSimpleName();

    CardAdapter adapter;

    /**
     * cardList is the list object the adapter reads, so it must keep its identity. page starts as
     * a random value from 1 to 10: for example, a Math.random() result of 0.37 gives 4.7, which
     * truncates to page 4.
     */
    List<YuanfenBean.DataBean> cardList = new ArrayList<>();
    int page = (int) (Math.random() * 10 + 1);
    boolean isLoading = false;
    int position = 0;
    String rid;
    private CardSlidePanel.CardSwitchListener cardSwitchListener;

    @Bind(R.id.iv_unlike)
    ImageView ivUnlike;

    @Bind(R.id.iv_like)
    ImageView ivLike;

    @Bind(R.id.image_slide_panel)
    CardSlidePanel slidePanel;
    @Bind(R.id.iv_xq)
    ImageView ivXq;

    @Override
    public void loadData() {
        loadRecommendList();
    }

    private void setupCardPanel() {
        cardSwitchListener = new XinDongCardSlideListener(XinDongFragement.this);
        slidePanel.setCardSwitchListener(cardSwitchListener);
        //设置图片填充内容
        adapter = new CardAdapter(cardList, getActivity());
        slidePanel.setAdapter(adapter);
    }

    /**
     * Cache-then-network mode can deliver a cached page and then the live one to the same
     * callback.
     */
    final void loadRecommendList() {
        OkGo.get("http://203.0.113.10/api/robot/gr")
                .params("page", page)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new XinDongListCallback(XinDongFragement.this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupCardPanel();
    }

    @OnClick({R.id.iv_like, R.id.iv_unlike, R.id.iv_xq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_like:
                slidePanel.swipeCard(CardSlidePanel.VANISH_TYPE_RIGHT);
                break;
            case R.id.iv_unlike:
                slidePanel.swipeCard(CardSlidePanel.VANISH_TYPE_LEFT);
                break;
            case R.id.iv_xq:
                // With an empty list there is no card to open, so the button instead reloads with
                // a new page from 0 to 9.
                if (cardList.size() > 0) {
                    PersonInfoActivity.start(getActivity(), cardList.get(position).getRid());
                } else {
                    page = (int) (Math.random() * 10);
                    loadRecommendList();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_xindong, container, false);

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 随机选取一条招呼语并发送招呼请求
     */
    final void sendLike() {
        String[] greetings = getResources().getStringArray(R.array.select_zhaohu_items);
        // The index is 10 minus up to 9, truncated: a random value of 0.5 gives 5.5 and index 5,
        // so picks fall between 1 and 10.
        String selectedGreeting = greetings[(int) (Math.random() * (-9) + 10)];
        LogUtils.info(tag, "mRid=" + rid);

        OkGo.post("http://203.0.113.10/api/user/chat")
                .params("rid", rid)
                .params("content", selectedGreeting)
                .execute(new GreetingCallback(XinDongFragement.this));
    }
}
