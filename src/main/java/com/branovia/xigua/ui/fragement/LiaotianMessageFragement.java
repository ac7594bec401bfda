/*
 * Message tab: a swipe-to-refresh RecyclerView of chat sessions (HuihuaBean.DataBean) topped by a
 * picture described by a TuBean.DataBean. The lazy loadData hook requests both the header image
 * and the first page of the chat list, each with cache-first-then-network. A pull gesture reloads
 * only the list, from page 1. LiaotianHeaderCallback and LiaotianListCallback receive this
 * fragment to handle responses. Tapping a row opens a chat with that user, and tapping the picture
 * opens QunLiaoActivity.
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
import com.branovia.xigua.bean.HuihuaBean;
import com.branovia.xigua.bean.TuBean;
import com.branovia.xigua.chatui.ChatActivity;
import com.branovia.xigua.ui.activity.QunLiaoActivity;
import com.branovia.xigua.ui.adapter.LiaotianMessageAdapter;
import com.branovia.xigua.ui.base.BaseLazyFragment;
import com.branovia.xigua.util.IntentUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天子菜单
 */
public class LiaotianMessageFragement extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener,LiaotianMessageAdapter.OnItemClickListener{

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    private View rootView;

    String tag = "LiaotianMessageFragement";

    /**
     * Stays null until setupViews runs; that method hands it to the adapter together with header.
     */
    List<HuihuaBean.DataBean> dataList;
    LiaotianMessageAdapter adapter;
    int lastVisiblePosition;
    LinearLayoutManager layoutManager;//线性布局管理器
    boolean noMoreData;
    int page = 1;
    boolean cacheLoaded = false;//是否初始化
    /**
     * Guard for onRefresh: while it is true, a pull sends no request. Only onRefresh sets it in
     * this class.
     */
    boolean isLoading = false;//是否已经请求
    /**
     * Created with the fragment, before any response, so the adapter gets a non-null header object
     * from the start.
     */
    TuBean.DataBean header =new TuBean.DataBean();

    private void setupViews(){
        mSwipeLayout.setColorScheme(R.color.zhuti, android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // Base gap; the decoration multiplies it by 5 for the second row.
        final int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.y2);

        ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerview.addItemDecoration(new LiaotianSpacingDecoration(spacingInPixels));//条目之间的距离

        dataList=new ArrayList<>();
        layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter=new LiaotianMessageAdapter(dataList,header,getActivity());
        adapter.setOnItemClickListener(this);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setOnScrollListener(new LiaotianScrollListener(this));
    }

    //获取聊天列表
    final void loadMessages(){
        OkGo.get("http://203.0.113.10/api/user/getChatList")
                .params("page",page,new boolean[0])
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//缓存
                .execute(new LiaotianListCallback(this));
    }
    //获取聊天最上显示的图像
    private void loadNewImage(){
        OkGo.get("http://203.0.113.10/api/chat/getNewImg")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//缓存
                .execute(new LiaotianHeaderCallback(this));
    }


    @Override
    public void loadData() {
        // The two requests run independently, and either response may arrive first.
        loadNewImage();
        loadMessages();
    }
    @Override
    public void onRefresh() {
        if (!isLoading) {
            isLoading = true;
            // A refresh restarts the list from the first page; the header image is not requested
            // again.
            page = 1;

            loadMessages();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // super runs first, so BaseLazyFragment may call loadData here before setupViews has built
        // dataList and the adapter.
        setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must contain the recyclerview and swipeLayout ids that ButterKnife binds
        // next.
        rootView=inflater.inflate(R.layout.fragment_tongzhi,container,false);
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
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.ll_messsage:
                // position indexes dataList directly and opens the chat with that row's rid and
                // nickname.
                ChatActivity.start(getActivity(),dataList.get(position).getRid(),dataList.get(position).getNickname());
                break;
            case R.id.iv_tu:
                //点击图片
                IntentUtils.startActivity(getActivity(),QunLiaoActivity.class);
                break;
        }
    }


    public class LiaotianSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public LiaotianSpacingDecoration(final int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Row 0 gets no gap, row 1 gets five times the spacing, and every later row, including
            // NO_POSITION, gets the plain spacing. With a 2 px spacing, the gaps are 0, 10 px and
            // then 2 px.
            if(parent.getChildAdapterPosition(view)==0){//第一个条目
                outRect.top = 0;
            }else if(parent.getChildAdapterPosition(view)==1){//第二个条目
                outRect.top = spacing*5;
            }else{
                outRect.top = spacing;
            }


        }
    }
}
