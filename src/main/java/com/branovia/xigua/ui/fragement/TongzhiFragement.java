/*
 * Shows a pull-to-refresh notification list whose adapter also receives a header object.
 * setupViews runs from onActivityCreated, after ButterKnife has bound the views in onCreateView,
 * and configures the refresh spinner, spacing decoration, layout manager and adapter. loadData
 * requests new images and then the notification list. A pull-to-refresh asks for the list again
 * only while isLoading is false. Both requests use cache-then-network mode and hand their
 * responses to callbacks that hold this fragment.
 */
package com.branovia.xigua.ui.fragement;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branovia.xigua.R;
import com.branovia.xigua.bean.TongzhiBean;
import com.branovia.xigua.bean.TuBean;
import com.branovia.xigua.ui.activity.QunLiaoActivity;
import com.branovia.xigua.ui.adapter.TongzhiAdapter;
import com.branovia.xigua.ui.base.BaseLazyFragment;
import com.branovia.xigua.util.IntentUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

public class TongzhiFragement extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, TongzhiAdapter.TongzhiItemClickListener {
    private View rootView;
    String tag = TongzhiFragement.class.getSimpleName();

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private LinearLayoutManager layoutManager;
    TongzhiAdapter adapter;
    /**
     * dataList and header are passed by reference to the adapter in setupViews, so the adapter and
     * the fragment share these same objects.
     */
    List<TongzhiBean.DataBean> dataList;
    boolean isLoading = false;

    boolean cacheLoaded = false;

    TuBean.DataBean header = new TuBean.DataBean();

    private void setupViews() {
        mSwipeLayout.setColorScheme(R.color.zhuti,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(TongzhiFragement.this);
        // Sets the spinner's end position to 24dp converted to pixels, for example 48px on a
        // density-2 screen, with start 0 and no scaling.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));

        // R.dimen.y2 rounded to whole pixels is the base gap for ItemSpacingDecoration. The item
        // animator is cast to SimpleItemAnimator and its change animations are turned off, so
        // changed items are rebound in place without a cross-fade.
        int divideHeight = getResources().getDimensionPixelSize(R.dimen.y2);
        ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerview.addItemDecoration(new ItemSpacingDecoration(divideHeight));

        dataList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new TongzhiAdapter(dataList, header, getActivity());
        adapter.setOnItemClickListener(this);
        mRecyclerview.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // While isLoading is true, further pulls are ignored, so the flag must go back to false
        // before another refresh can send a request.
        if (!isLoading) {
            isLoading = true;
            requestNotifyList();
        }
    }

    /**
     * FIRST_CACHE_THEN_REQUEST makes OkGo deliver any cached response first and then the network
     * result, so the callback can run twice for one request.
     */
    private void requestNotifyList() {
        String url = "http://203.0.113.10/api/notify/get";
        OkGo.get(url)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new NotificationListCallback(TongzhiFragement.this));
    }


    private void requestNewImages() {
        String url = "http://203.0.113.10/api/chat/getNewImg";
        OkGo.get(url)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new NotificationHeaderCallback(TongzhiFragement.this));
    }

    /**
     * Only taps on the iv_tu view open QunLiaoActivity; other view ids are ignored.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_tu:
                IntentUtils.startActivity(getActivity(), QunLiaoActivity.class);
        }
    }


    /**
     * 列表项间距：第一项无间距，第二项为五倍间距，其余为单倍间距
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public ItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        /**
         * With a spacing of 2px, item 0 gets a top of 0, item 1 gets 10px, and items 2 onward get
         * 2px. A view with no adapter position reports -1 and takes the single gap.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0;
            } else if (parent.getChildAdapterPosition(view) == 1) {
                outRect.top = spacing * 5;
            } else outRect.top = spacing;
        }
    }


    /**
     * Header images are requested before the list, but both calls are asynchronous, so their
     * responses may arrive in either order.
     */
    @Override
    public void loadData() {
        requestNewImages();
        requestNotifyList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tongzhi, container, false);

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
}
