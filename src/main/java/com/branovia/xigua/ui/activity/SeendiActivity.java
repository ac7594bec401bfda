/*
 * Shows a vertical list backed by dataList. onCreate binds the views, then initViews wires a
 * SeenAdapter to dataList. Only after that does loadViewers send the request handled by a
 * SeendiListCallback. Row taps come back through onItemClick, which opens PersonInfoActivity for
 * the tapped row.
 */
package com.branovia.xigua.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branovia.xigua.R;
import com.branovia.xigua.bean.LaiFangBean;
import com.branovia.xigua.ui.adapter.SeenAdapter;
import com.branovia.xigua.ui.base.BaseActivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class SeendiActivity extends BaseActivity implements SeenAdapter.SeenItemClickListener{

    private String TAG = "SeendiActivity";

    /**
     * The same list instance is given to the adapter, so a row position indexes straight into it.
     */
    List<LaiFangBean.DataBean> dataList;

    SeenAdapter adapter;

    private LinearLayoutManager layoutManager;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private void initViews() {
        // Pixel size of the y2 dimension, used as the gap between rows.
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.y2);
        ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerview.addItemDecoration(new SpacingItemDecoration(dividerHeight));
        dataList = new ArrayList<LaiFangBean.DataBean>();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new SeenAdapter(dataList, this);
        adapter.setOnItemClickListener(this);
        mRecyclerview.setAdapter(adapter);
    }

    private void loadViewers() {
        OkGo.get("http://203.0.113.10/api/user/getUserViewer")
                .execute(new SeendiListCallback(this));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only taps on the ll_messsage view act; any other view id does nothing.
        switch (view.getId()) {

            case R.id.ll_messsage:
                // Passes the rid of the tapped row; position must lie within dataList.
                PersonInfoActivity.start(this, dataList.get(position).getRid());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seen);
        ButterKnife.bind(this);
        initViews();
        loadViewers();
    }

    /**
     * onStart and onDestroy only call through to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The spacing is in pixels, as passed from initViews.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        /**
         * A view whose adapter position is unknown reports -1, so it also gets the gap.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The first row gets no top gap. The gap therefore appears only between rows, never
            // above the list.
            if(parent.getChildAdapterPosition(view) == 0){
                outRect.top = 0;
            }else{
                outRect.top = spacing;
            }

        }
    }
}
