/*
 * Shows a two-column grid of user cards, fetched page by page with age, height and residence
 * filters read from PrefsUtils, and lets the user greet one card or every visible card.
 * onCreateView binds the views and onActivityCreated builds the grid, adapter and scroll listener.
 * loadList queries the server cache-first and hands the JSON to YuanfenRequestCallback. The fields
 * page, loading, cacheLoaded, dataList, chatSending and clickedPosition are shared with the
 * request, greeting and scroll helpers in this package, which set and clear them. loading and
 * chatSending keep a second list or greeting request from starting while one is pending.
 */
package com.branovia.xigua.ui.fragement;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branovia.xigua.R;
import com.branovia.xigua.bean.YuanfenBean;
import com.branovia.xigua.ui.activity.PersonInfoActivity;
import com.branovia.xigua.ui.activity.SousuActivity;
import com.branovia.xigua.ui.adapter.YuanfenAdapter;
import com.branovia.xigua.ui.base.BaseLazyFragment;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.PrefsUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

public class YuanfenFragement extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener,
        YuanfenAdapter.YuanfenItemClickListener {


    @Bind(R.id.iv_sousuo)
    ImageView ivSousuo;
    @Bind(R.id.tv_nianlin)
    TextView tvNianlin;
    @Bind(R.id.tv_didian)
    TextView tvDidian;
    @Bind(R.id.tv_queding)
    TextView tvQueding;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.iv_dazhaohu)
    ImageView ivDazhaohu;

    /**
     * The callbacks and scroll listener also use this tag for their log lines.
     */
    String logTag = "YuanfenFragement";

    private View rootView;


    /**
     * The 1-based page sent to the server. Refresh and confirm reset it to 1,
     * YuanfenScrollListener raises it, and YuanfenRequestCallback lowers it again after a failed
     * request.
     */
    int page = 1;

    /**
     * Created in initView. YuanfenRequestCallback clears it and appends to it in place before
     * notifying adapter, and YuanfenChatCallback edits its rows.
     */
    List<YuanfenBean.DataBean> dataList;
    YuanfenAdapter adapter;
    GridLayoutManager layoutManager;
    /**
     * Ensures only the first cached reply from the cache-first mode reaches the list.
     */
    boolean cacheLoaded = false;
    /**
     * Set before a list request from refresh, confirm or scroll, and cleared by
     * YuanfenRequestCallback on success or error.
     */
    boolean loading = false;

    /**
     * Adds a top gap to every placed card and a left gap to cards in the second column.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        // 列间距
        private int spacing;

        public GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView
                .State state) {
            // getChildAdapterPosition is negative for a child with no adapter position, such as
            // one being removed. That child gets a zero left gap and no top gap.
            if (parent.getChildAdapterPosition(view) < 0) { // item position
                outRect.left = 0;
                return;
            }

            outRect.top = spacing;
            int pos = parent.getChildLayoutPosition(view);
            // This test relies on the span count of 2 set in initView. Example with spacing 10px:
            // layout position 4 is in the left column and gets left 0, while position 5 gets left
            // 10; both get top 10.
            if (pos % 2 == 0) // item column
                outRect.left = 0;
            else
                outRect.left = spacing;


        }
    }

    /**
     * The filter values start as this literal and are replaced from the "age", "toLive" and
     * "shengao" preferences. Every list request sends them.
     */
    private String age = "不限";
    private String liveLocation = "不限";
    private String height = "不限";


    @Override
    public void loadData() {
        // loading is not set on this path, unlike refresh, confirm and scroll.
        loadList();
    }

    /**
     * This value is both the request code for the search screen and the result code that signals
     * new filters.
     */
    private int refreshResultCode = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.info(logTag, "requestCode=" + requestCode + " resultCode=" + resultCode);
        // Only resultCode is compared. The branch re-reads the filters and labels but does not
        // request the list; the confirm button or pull-to-refresh does that.
        if (resultCode == refreshResultCode) {
            LogUtils.info(logTag, "重新加载数据");
            age = PrefsUtils.getString("age", age);
            liveLocation = PrefsUtils.getString("toLive", liveLocation);
            height = PrefsUtils.getString("shengao", height);
            tvNianlin.setText("年龄：" + age);
            tvDidian.setText("居住地：" + liveLocation);
        }
    }

    @OnClick({R.id.iv_sousuo, R.id.tv_queding, R.id.iv_dazhaohu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sousuo:
                Intent intent = new Intent(getActivity(), SousuActivity.class);
                startActivityForResult(intent, refreshResultCode);
                break;
            case R.id.tv_queding:
                // Restarting at page 1 makes the callback replace the rows rather than append to
                // them.
                if (!loading) {
                    loading = true;
                    page = 1;
                    loadList();
                }
                break;
            case R.id.iv_dazhaohu:
                // The layout positions of the first and last attached children bound the cards now
                // on screen.
                int firstItem = mRecyclerview.getChildLayoutPosition(mRecyclerview.getChildAt(0));
                int lastItem = mRecyclerview.getChildLayoutPosition(mRecyclerview.getChildAt(mRecyclerview
                        .getChildCount() - 1));
                // Example: if visible positions are 2 to 5, targetRid becomes the rids of rows 2,
                // 3, 4 and 5 joined by commas. A lastItem of 0 means only the first card is shown,
                // and nothing is sent.
                if (lastItem > 0) {
                    targetRid = "";
                    for (int i = firstItem; i <= (lastItem); i++) {
                        targetRid += dataList.get(i).getRid();
                        if (i < lastItem) targetRid += ",";
                    }
                    // The batch post starts only when no greeting is pending.
                    // YuanfenBatchChatCallback clears chatSending.
                    if (!chatSending) {
                        LogUtils.info(logTag, "mRid=" + targetRid);
                        chatSending = true;
                        sendBatchChat();
                    }
                }

                LogUtils.info(logTag, "firstItem=" + firstItem + " lastItem=" + lastItem);
                break;
        }
    }

    private void initView() {

        // The filters are refreshed from saved preferences before the labels are filled.
        age = PrefsUtils.getString("age", age);
        liveLocation = PrefsUtils.getString("toLive", liveLocation);
        height = PrefsUtils.getString("shengao", height);
        tvNianlin.setText("年龄：" + age);
        tvDidian.setText("居住地：" + liveLocation);

        mSwipeLayout.setColorScheme(R.color.zhuti, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner's end offset is 24dp converted to pixels for the screen's density.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24, getResources().getDisplayMetrics()));
        int spanCount = 2;
        int spacing = getResources().getDimensionPixelSize(R.dimen.x10);
        ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerview.addItemDecoration(new GridSpacingDecoration(spacing));
        // dataList, layoutManager and adapter exist only from here on, and the callbacks and
        // scroll listener use all three.
        dataList = new ArrayList<>();
        layoutManager = new GridLayoutManager(mRecyclerview.getContext(), spanCount);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new YuanfenAdapter(dataList, getActivity());
        adapter.setOnItemClickListener(this);
        mRecyclerview.setAdapter(adapter);
        // The listener reads layoutManager in onScrolled, so layoutManager is assigned above
        // first.
        mRecyclerview.setOnScrollListener(new YuanfenScrollListener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_yuanfen, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here, after ButterKnife has filled the view fields in onCreateView.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound view fields; YuanfenRequestCallback checks mSwipeLayout for null
        // because of this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // pull-to-refresh: reload from the first page
    @Override
    public void onRefresh() {
        if (!loading) {
            loading = true;
            page = 1;
            loadList();
        }
    }

    final void loadList() {
        // With FIRST_CACHE_THEN_REQUEST, one call can invoke YuanfenRequestCallback twice: once
        // with the cached body and once with the network body. province is sent empty, the
        // residence filter goes as city and the height filter as stature.
        OkGo.get("http://203.0.113.7/api/robot/gr").params("age", age)
                .params("stature", height)
                .params("province", "")
                .params("city", liveLocation)
                .params("page", page)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new YuanfenRequestCallback(this));
    }


    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.ll_yh:
                PersonInfoActivity.start(getActivity(), dataList.get(position).getRid());
                break;
            case R.id.iv_shoucang:
                // The liked state is held as the string "true" or "false". Only a card not yet
                // greeted starts a greeting, and only when none is pending.
                if (dataList.get(position).getLike().equals("false")) {
                    if (!chatSending) {
                        targetRid = dataList.get(position).getRid();
                        LogUtils.info(logTag, "mRid=" + targetRid);
                        // Saved so YuanfenChatCallback can mark and redraw this row on success.
                        clickedPosition = position;
                        chatSending = true;
                        sendChat();
                    }
                } else {
                    ToastUtils.showToast(getActivity(), "已经打过招呼");
                }
                break;

        }
    }


    // 发起打招呼
    boolean chatSending = false;
    /**
     * Holds one rid for a single greeting, or comma-joined rids for the batch greeting.
     */
    private String targetRid;

    private void sendChat() {
        // Math.random() lies in [0,1), so the expression falls in (1, 10] and the cast yields an
        // index from 1 to 10. Example: 0.5 gives 5.5 and index 5.
        int pos = (int) (Math.random() * -9 + 10);
        String zhaohu = getResources().getStringArray(R.array.select_zhaohu_items)[pos];
        LogUtils.info(logTag, "mRid=" + targetRid);
        OkGo.post("http://203.0.113.7/api/user/chat").params("rid", targetRid).params("content", zhaohu).execute(new
                YuanfenChatCallback(this));
    }


    private void sendBatchChat() {
        int pos = (int) (Math.random() * -9 + 10);
        String zhaohu = getResources().getStringArray(R.array.select_zhaohu_items)[pos];
        // The comma-joined rids are sent as a single "rid[]" parameter.
        OkGo.post("http://203.0.113.7/api/user/chatMore").params("rid[]", targetRid).params("content", zhaohu).execute(new
                YuanfenBatchChatCallback(this));
    }


    /**
     * YuanfenScrollListener updates this on every scroll and compares it with the item count when
     * scrolling stops.
     */
    int lastVisiblePosition;
    int clickedPosition;
}
