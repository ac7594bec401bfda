/*
 * Shows a RecyclerView list of YuanfenBean.DataBean entries, all as one row type inflated from
 * item_faxian_list. onCreateViewHolder builds a listViewHolder, whose constructor binds its views
 * through ButterKnife and wires two click targets. onBindViewHolder fills names, texts, the sex
 * icon and the online color, and loads a circular head image with Glide. Clicks go to the
 * OnItemClickListener given to setOnItemClickListener, together with the holder's adapter
 * position. The caller's list is held by reference, so later changes to it appear only after a
 * notify call.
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
import com.branovia.xigua.ui.widget.CircleCropTransformation;

import java.util.List;

public class FaxianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View currentView;

    private Context context;

    private List<YuanfenBean.DataBean> dataList;

    /**
     * Public and not final: getItemViewType returns it and onCreateViewHolder compares against it,
     * so both must see the same value.
     */
    public static int TYPE_LIST = 0;

    /**
     * May stay null; onClick checks for that before forwarding.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public FaxianAdapter(List<YuanfenBean.DataBean> pDataList, Context pContext) {
        this.dataList = pDataList;
        this.context = pContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // One row per bean; dataList must be non-null.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so only listViewHolder instances are ever created.
        return TYPE_LIST;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pHolder, int position) {

        if (pHolder instanceof listViewHolder) {
            listViewHolder holder = (listViewHolder) pHolder;
            YuanfenBean.DataBean dataBean = dataList.get(position);
            holder.tvXiaoxi.setText(dataBean.getAutogragh());
            // A sex value of "2" picks the girl icon and any other value the boy icon; getSex must
            // not return null, because equals is called on it.
            if (dataBean.getSex().equals("2")) {

                holder.ivSex.setImageResource(R.drawable.girl1);
            } else {

                holder.ivSex.setImageResource(R.drawable.boy1);
            }
            holder.tvAge.setText(dataBean.getAge());
            holder.tvDanshen.setText(dataBean.getStatus());
            holder.tvName.setText(dataBean.getNickname());
            holder.tvJuli.setText(dataBean.getDistance());
            holder.tvZaixian.setText(dataBean.getOnLine());
            // Only the exact literal turns the text zhuti; any other string, including the same
            // word with extra spaces, gets gray_normal. getOnLine must be non-null.
            if (dataBean.getOnLine().equals("在线")) {

                holder.tvZaixian.setTextColor(context.getResources().getColor(R.color.zhuti));
            } else {

                holder.tvZaixian.setTextColor(context.getResources().getColor(R.color.gray_normal));
            }

            // A recycled holder gets a new load into the same ImageView, so each bind replaces the
            // previous row's head image.
            Glide.with(context)
                    .load(dataBean.getImg())
                    .transform(new CircleCropTransformation(context))
                    .into(holder.ivHead);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a type other than TYPE_LIST, which getItemViewType never returns.
        listViewHolder holder = null;

        if (viewType == TYPE_LIST) {
            // attachToRoot is false so the row takes its layout params from parent while
            // RecyclerView does the attaching.
            currentView = LayoutInflater.from(context).inflate(R.layout.item_faxian_list, parent, false);
            holder = new listViewHolder(currentView);
            return holder;
        }
        return holder;
    }

    /**
     * A non-static inner class, so onClick can read the adapter's current itemClickListener.
     */
    class listViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_sex)
        ImageView ivSex;
        @Bind(R.id.tv_juli)
        TextView tvJuli;
        @Bind(R.id.tv_xiaoxi)
        TextView tvXiaoxi;
        @Bind(R.id.tv_dazh)
        TextView tvDazh;
        @Bind(R.id.tv_zaixian)
        TextView tvZaixian;
        @Bind(R.id.tv_danshen)
        TextView tvDanshen;
        @Bind(R.id.tv_age)
        TextView tvAge;
        @Bind(R.id.ll_messsage)
        LinearLayout llMesssage;

        public listViewHolder(View view) {
            super(view);

            // Must run before the setOnClickListener calls, because the bound fields are null
            // until it returns.
            ButterKnife.bind(this, view);

            // Both areas share one handler, so the listener gets the clicked view and must tell
            // llMesssage and tvDazh apart by id.
            llMesssage.setOnClickListener(this);
            tvDazh.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and the listener receives that value unchanged.
            if (itemClickListener != null)
                itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
