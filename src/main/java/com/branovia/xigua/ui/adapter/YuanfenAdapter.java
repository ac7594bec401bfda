/*
 * Shows a list of YuanfenBean.DataBean entries as cards of one type in a RecyclerView.
 * onCreateViewHolder inflates item_yuanfen_list into a listViewHolder. The holder's card area and
 * iv_shoucang icon both report taps to one listener with the adapter position, and the tapped view
 * is what sets the two apart. onBindViewHolder sets the icons, texts and cropped photo from the
 * entry at that position.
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
import com.branovia.xigua.bean.YuanfenBean;

import java.util.List;

/**
 * 缘分列表
 */
public class YuanfenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Static and public, so all instances share it; here it is 0, while SeenAdapter and
     * TongzhiAdapter use 1 for their list rows.
     */
    public static int viewTypeList = 0;
    private View inflatedView;
    private YuanfenItemClickListener clickListener;
    private List<YuanfenBean.DataBean> data;

    public YuanfenAdapter(List<YuanfenBean.DataBean>data,Context context) {
        this.data = data;
        this.context = context;
    }
    public void setOnItemClickListener(YuanfenItemClickListener clickListener){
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


        @Bind(R.id.drawee_view)
        ImageView draweeView;
        @Bind(R.id.iv_sex)
        ImageView ivSex;
        @Bind(R.id.tv_nianlin)
        TextView tvNianlin;
        @Bind(R.id.tv_zaixian)
        TextView tvZaixian;
        @Bind(R.id.iv_zaixian)
        ImageView ivZaixian;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_zhtai)
        TextView tvZhtai;
        @Bind(R.id.iv_shoucang)
        ImageView ivShoucang;

        @Bind(R.id.ll_yh)
        LinearLayout llYh;
        public listViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The card and the iv_shoucang icon report the same position; only the view argument
            // differs.
            llYh.setOnClickListener(this);
            ivShoucang.setOnClickListener(this);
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
           YuanfenBean.DataBean bean =data.get(position);
            // like is compared as text: only the exact string "false" shows greet_sb, and any
            // other value shows greet_sb_on.
            if (bean.getLike().equals("false")) {
                holder.ivShoucang.setImageResource(R.drawable.greet_sb);
            } else {
                holder.ivShoucang.setImageResource(R.drawable.greet_sb_on);
            }
            // Sex "2" shows girl1 and anything else boy1, as in SeenAdapter.
            if (bean.getSex().equals("2")){
                holder.ivSex.setImageResource(R.drawable.girl1);
            }else {
                holder.ivSex.setImageResource(R.drawable.boy1);
            }
            holder.tvNianlin.setText(bean.getAge());
            holder.tvName.setText(bean.getNickname());
            // The online text is shown as is and also compared with a fixed literal. Only an exact
            // match shows iv_zaixian; any other text hides it with GONE, so it takes no space.
            holder.tvZaixian.setText(bean.getOnLine());
            if (bean.getOnLine().equals("在线")){
                holder.ivZaixian.setVisibility(View.VISIBLE);
            }else {
                holder.ivZaixian.setVisibility(View.GONE);
            }
            holder.tvZhtai.setText(bean.getStatus());
            // centerCrop fills the card, and f355x472 shows both while loading and after a failed
            // load, so the card is never left without an image.
            Glide.with(context)
                    .load(bean.getImg())
                    .centerCrop()
                    .placeholder(R.drawable.f355x472)
                    .error(R.drawable.f355x472)
                    .into(holder.draweeView);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == viewTypeList) {
            inflatedView = LayoutInflater.from(context).inflate(R.layout.item_yuanfen_list, parent, false);
            holder = new listViewHolder(inflatedView);
        }
        return holder;
    }


    /**
     * view is either the card area or the iv_shoucang icon; position is the adapter index.
     */
    public interface YuanfenItemClickListener {
        void onItemClick(View view, int position);
    }

}
