/*
 * Renders a list of LaiFangBean.DataBean rows in a RecyclerView with one row type.
 * onCreateViewHolder inflates item_ltmessage_list into a listViewHolder, which binds its views
 * through ButterKnife and passes taps on the message area to the listener. onBindViewHolder fills
 * those views from data.get(position). The list is kept by reference, so changes the owner makes
 * show after it notifies the adapter.
 */
package com.branovia.xigua.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branovia.xigua.R;
import com.branovia.xigua.bean.LaiFangBean;
import com.branovia.xigua.ui.widget.CircleCropTransformation;

import java.util.List;

/**
 * 来访列表
 */
public class SeenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and public, so all instances share it; getItemViewType always returns it and
     * onCreateViewHolder builds a holder only on a match.
     */
    public static int viewTypeList = 1;
    /**
     * May stay null, and taps are then ignored.
     */
    private SeenItemClickListener clickListener;
    private View inflatedView;
    private List<LaiFangBean.DataBean> data;
    private Context context;

    public SeenAdapter(List<LaiFangBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setOnItemClickListener(SeenItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeList;
    }

    class listViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_danshen)
        TextView tvDanshen;
        @Bind(R.id.iv_sex)
        ImageView ivSex;
        @Bind(R.id.tv_age)
        TextView tvAge;
        @Bind(R.id.tv_xiaoxi)
        TextView tvXiaoxi;
        @Bind(R.id.tv_xxs)
        TextView tvXxs;
        @Bind(R.id.ll_messsage)
        LinearLayout llMesssage;

        public listViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the message area takes taps, not the whole row.
            llMesssage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // getAdapterPosition gives the row's current index even after items move, and -1
                // if the row is being removed.
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof listViewHolder) {
            listViewHolder holder = (listViewHolder) viewHolder;
            LaiFangBean.DataBean bean = data.get(position);
            holder.tvXiaoxi.setText(bean.getAutogragh());
            // Sex "2" shows girl1; any other value shows boy1.
            if (bean.getSex().equals("2")) {
                holder.ivSex.setImageResource(R.drawable.girl1);
            } else {
                holder.ivSex.setImageResource(R.drawable.boy1);
            }
            holder.tvAge.setText(bean.getAge());
            holder.tvDanshen.setText(bean.getStatus());
            holder.tvName.setText(bean.getNickname());
            // tv_xxs is hidden on every row of this list.
            holder.tvXxs.setVisibility(View.GONE);
            // The head image is cropped to a circle by CircleCropTransformation before display.
            Glide.with(context).load(bean.getImg()).transform(new CircleCropTransformation(context)).into(holder.ivHead);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType that getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == viewTypeList) {
            inflatedView = LayoutInflater.from(context).inflate(R.layout.item_ltmessage_list, parent, false);
            holder = new listViewHolder(inflatedView);
        }
        return holder;
    }

    /**
     * position is the adapter index of the tapped row.
     */
    public interface SeenItemClickListener {
        void onItemClick(View view, int position);
    }
}
