/*
 * Discovery list screen: a swipe-to-refresh RecyclerView of YuanfenBean.DataBean entries, fetched
 * page by page with cache-first-then-network requests filtered by the city saved in preferences.
 * The lazy loadData hook requests the current page. A pull gesture resets page to 1 and requests
 * again, unless the requested flag is already set. Item clicks either open the person's profile or
 * send that person a random greeting. Responses and scrolling are handled by
 * FaXianRequestCallback, FaXianChatCallback and FaXianScrollListener, each of which receives this
 * fragment.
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
import com.branovia.xigua.bean.YuanfenBean;
import com.branovia.xigua.ui.activity.PersonInfoActivity;
import com.branovia.xigua.ui.adapter.FaxianAdapter;
import com.branovia.xigua.ui.base.BaseLazyFragment;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.PrefsUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 */

public class FaXianFragement extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener,FaxianAdapter.OnItemClickListener{

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    private View rootView;

    String TAG = "FaXianFragement";

    /**
     * Stays null until setupViews runs; that method gives it to FaxianAdapter.
     */
    List<YuanfenBean.DataBean> dataList;
    FaxianAdapter adapter;
    int lastVisiblePosition;
    LinearLayoutManager layoutManager;//线性布局管理器
    /**
     * Page number sent with each list request; onRefresh sets it back to 1.
     */
    int page = 1;
    boolean initialized = false;//是否初始化
    private String city;
    private String currentRid;
    /**
     * Guard for onRefresh: while it is true, a pull sends no request. Only onRefresh sets it in
     * this class.
     */
    boolean requested = false;//是否已经请求
    /**
     * Blocks a second greeting while it is true; only onItemClick sets it in this class.
     */
    boolean chatSending = false;

    private void setupViews(){

        mSwipeLayout.setColorScheme(R.color.zhuti, android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);
        // Places the spinner's end position 24 dp below the top, converted to pixels for the
        // screen density, for example 72 px at density 3.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        final int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.y10);

        ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerview.addItemDecoration(new FaXianSpacingDecoration(spacingInPixels));//条目之间的距离
        dataList =new ArrayList<>();
        layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter=new FaxianAdapter(dataList,getActivity());
        adapter.setOnItemClickListener(this);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setOnScrollListener(new FaXianScrollListener(this));
    }
    //发现列表
    final void loadList() {
        // Uses the given default string when no toLive preference is stored.
        city=PrefsUtils.getString("toLive","不限");
        LogUtils.info(TAG,"mdd==="+city);
        // With FIRST_CACHE_THEN_REQUEST, OkGo can deliver a cached response before the network
        // one, so the callback may be notified twice for one call.
        OkGo.get("http://203.0.113.10/api/robot/gr")
                .params("city",city,new boolean[0])
                .params("page",page,new boolean[0])
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//缓存
                .execute(new FaXianRequestCallback(this));
    }
    //打个招呼
    private void sendInvite() {
        LogUtils.info(TAG,"mRid="+currentRid);

        String [] greetings= getResources().getStringArray(R.array.select_zhaohu_items);
        // Gives an int from 1 to 10. A random r in [0,1) yields 10 - 9r in (1,10]; r = 0.5 gives
        // 5.5, which is cast to 5. Index 10 is reachable, so the array needs at least 11 entries.
        int greetingIndex= (int)(Math.random()*(-9)+10);
        String zhaoHU=greetings[greetingIndex];
        OkGo.post("http://203.0.113.10/api/user/chat")
                .params("rid",currentRid,new boolean[0])
                .params("content",zhaoHU,new boolean[0])
                .execute(new FaXianChatCallback(this));
    }

    @Override
    public void loadData() {
        loadList();
    }

    @Override
    public void onRefresh() {
        // Keeps overlapping pulls from sending duplicate requests for page 1.
        if (!requested) {
            requested = true;
            page = 1;
            loadList();
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.ll_messsage:
                // position indexes dataList directly, so it must match the adapter's positions.
                PersonInfoActivity.start(getActivity(),dataList.get(position).getRid());
                break;
            case R.id.tv_dazh:
                // like is compared as text; any value other than "false" counts as already
                // greeted.
                if(dataList.get(position).getLike().equals("false")){
                    if (!chatSending) {
                        // Kept in a field because sendInvite reads the target from currentRid, not
                        // from a parameter.
                        currentRid = dataList.get(position).getRid();
                        LogUtils.info(TAG,"mRid="+currentRid);
                        chatSending = true;

                        sendInvite();
                    }
                }else {
                    //已经打过招呼
                    ToastUtils.showToast(getActivity(),"已经打过招呼");
                }


                break;
        }
    }

    public class FaXianSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public FaXianSpacingDecoration(final int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
             // Position 0 and NO_POSITION (-1) get no gap, and every later item gets spacing above
             // it. For example, if y10 resolves to 20 px, rows are 20 px apart.
             if(0<parent.getChildAdapterPosition(view)){
                 outRect.top = spacing;
             }
        }
    }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // super runs BaseLazyFragment's check first. When the fragment is already visible, the
            // first loadList is therefore sent before setupViews creates dataList and the adapter.
            super.onActivityCreated(savedInstanceState);
            setupViews();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            rootView=inflater.inflate(R.layout.fragment_faxian,container,false);
            // Must run before onActivityCreated, since setupViews uses the bound views.
            ButterKnife.bind(this, rootView);

            return rootView;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clears the view fields bound in onCreateView.
            ButterKnife.unbind(this);
        }
    }
