/*
 * Renders a list with two row types: position 0 is a header built from headerData, and every later
 * position is a text row from data. onCreateViewHolder inflates item_tongzhi_title or
 * item_tongzhi_list by the type getItemViewType returns, and onBindViewHolder fills the matching
 * holder. Both holders report taps through the one listener with the adapter position, so the
 * listener tells the header, at 0, from rows by index.
 */
package com.branovia.xigua.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branovia.xigua.R;
import com.branovia.xigua.bean.TongzhiBean;
import com.branovia.xigua.bean.TuBean;

import java.util.List;

/**
 * 通知列表，第一项为标题
 */
public class TongzhiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and public: 0 marks the header and 1 a list row, and onCreateViewHolder returns null
     * for any other value.
     */
    public static int viewTypeTitle = 0;
    public static int viewTypeList = 1;
    private TongzhiItemClickListener clickListener;
    private View inflatedView;
    /**
     * Its size is the row count, header included.
     */
    private List<TongzhiBean.DataBean>data;
    private TuBean.DataBean headerData;
    private Context context;

    /**
     * headerData is read only when the header row is bound.
     */
    public TongzhiAdapter(List data,TuBean.DataBean headerData,Context context) {
        this.data = data;
        this.context = context;
        this.headerData = headerData;
    }

    public void setOnItemClickListener(TongzhiItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The title takes position 0, and rows read data.get(position) directly. The list's owner
        // puts a blank entry at index 0 for the title.
        return position == 0 ? viewTypeTitle : viewTypeList;
    }



    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_tu)
        ImageView ivTu;
        @Bind(R.id.tv_T1)
        TextView tvT1;
        @Bind(R.id.tv_T2)
        TextView tvT2;
        @Bind(R.id.tv_T3)
        TextView tvT3;

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // In the header only the image takes taps, so the listener gets position 0 for it.
            ivTu.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    class listViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_xiaoxi)
        TextView tvXiaoxi;

        public listViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Here the whole row view takes the tap, unlike the header, where only the image does.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof listViewHolder) {
            listViewHolder holder = (listViewHolder) viewHolder;
           TongzhiBean.DataBean bean =data.get(position);
            holder.tvXiaoxi.setText(bean.getContent());
        } else if (viewHolder instanceof TitleViewHolder) {
            TitleViewHolder holder = (TitleViewHolder) viewHolder;
            // The first header line is a fixed literal, drawn bold through the paint's fake-bold
            // flag rather than a bold font.
            holder.tvT1.setText("陪我视频聊天");
            holder.tvT1.getPaint().setFakeBoldText(true);
            holder.tvT2.setText(headerData.getDiscription());
            // The header image loads with no placeholder or transformation.
            Glide.with(context).load(headerData.getImg()).into(holder.ivTu);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Null is returned only for a viewType that getItemViewType never produces.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == viewTypeTitle) {
            inflatedView = LayoutInflater.from(context).inflate(R.layout.item_tongzhi_title, parent, false);
            viewHolder = new TitleViewHolder(inflatedView);
        } else if (viewType == viewTypeList) {
            inflatedView = LayoutInflater.from(context).inflate(R.layout.item_tongzhi_list, parent, false);
            viewHolder = new listViewHolder(inflatedView);
        }
        return viewHolder;
    }

    /**
     * position 0 means the header image was tapped; any other value is an index into data.
     */
    public interface TongzhiItemClickListener {
        void onItemClick(View view, int position);
    }
}
