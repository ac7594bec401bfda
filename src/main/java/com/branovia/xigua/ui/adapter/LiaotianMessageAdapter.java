/*
 * Shows a list whose row 0 is a header card built from a TuBean.DataBean and whose other rows show
 * HuihuaBean.DataBean entries. getItemViewType chooses the title type for position 0 and the
 * message type otherwise. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * dispatches on the holder's class. Both holder kinds forward clicks to the one
 * OnItemClickListener with their adapter position, so header taps arrive as position 0.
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
import com.branovia.xigua.bean.HuihuaBean;
import com.branovia.xigua.bean.TuBean;
import com.branovia.xigua.ui.widget.CircleCropTransformation;

import java.util.List;

/**
 * 消息adapter
 */
public class LiaotianMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private View currentView;

    private Context context;

    /**
     * Read only when row 0 binds, where getDiscription and getImg are called, so it must be
     * non-null by then.
     */
    private TuBean.DataBean headerBean;

    /**
     * Index 0 is the header's slot and is never read during binding. With a header and three
     * messages, the list has size 4 and messages sit at indices 1 to 3.
     */
    private List<HuihuaBean.DataBean> messages;

    /**
     * Non-final statics shared by getItemViewType and onCreateViewHolder.
     */
    public static int TYPE_TITLE = 0;
    public static int TYPE_MESSAGE = 1;

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public LiaotianMessageAdapter(List<HuihuaBean.DataBean> pMessages, TuBean.DataBean headerBean, Context pContext) {

        this.messages = pMessages;

        this.context = pContext;

        this.headerBean = headerBean;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * The count is the list size with no extra header row: the list's owner puts a blank entry at
     * index 0 for the header, so each message row reads its own index.
     */
    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so the header is not shown either.
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {

        // the first row is the header
        return position == 0 ? TYPE_TITLE : TYPE_MESSAGE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pHolder, int position) {

        if (pHolder instanceof listViewHolder) {
            listViewHolder holder = (listViewHolder) pHolder;

            // The position is used directly as the list index, so row 2 reads messages.get(2).
            HuihuaBean.DataBean messageBean = messages.get(position);

            holder.tvXiaoxi.setText(messageBean.getNewMessage());

            // "2" selects the girl icon and any other value the boy icon; getSex must be non-null.
            if(messageBean.getSex().equals("2")){

                holder.ivSex.setImageResource(R.drawable.girl1);
            }else {

                holder.ivSex.setImageResource(R.drawable.boy1);
            }
            holder.tvAge.setText(messageBean.getAge());
            holder.tvDanshen.setText(messageBean.getStatus());
            holder.tvName.setText(messageBean.getNickname());

            // Hidden on every bind, so a recycled row never shows leftover text in tvXxs.
            holder.tvXxs.setVisibility(View.GONE);
            Glide.with(context)
                    .load(messageBean.getImg())
                    .transform(new CircleCropTransformation(context))
                    .into(holder.ivHead);

        }else if(pHolder instanceof TitleViewHolder){

            TitleViewHolder holder = (TitleViewHolder)pHolder;
            holder.tvT1.setText("陪我视频聊天");
            // Turns on fake bold on the TextView's paint for the fixed header title.
            holder.tvT1.getPaint().setFakeBoldText(true);
            holder.tvT2.setText(headerBean.getDiscription());
            // The header image loads without the circle crop that message avatars get.
            Glide.with(context)
                    .load(headerBean.getImg())
                    .into(holder.ivTu);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a type other than the two constants, which getItemViewType never
        // produces.
        RecyclerView.ViewHolder holder = null;

        if (viewType == TYPE_TITLE) {
            currentView = LayoutInflater.from(context).inflate(R.layout.item_tongzhi_title, parent, false);
            holder = new TitleViewHolder(currentView);
        }else if(viewType == TYPE_MESSAGE){

            currentView = LayoutInflater.from(context).inflate(R.layout.item_ltmessage_list, parent, false);
            holder = new listViewHolder(currentView);
        }

        return holder;
    }

    class listViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_sex)
        ImageView ivSex;
        @Bind(R.id.tv_age)
        TextView tvAge;
        @Bind(R.id.tv_xiaoxi)
        TextView tvXiaoxi;
        @Bind(R.id.tv_danshen)
        TextView tvDanshen;
        @Bind(R.id.tv_xxs)
        TextView tvXxs;
        @Bind(R.id.ll_messsage)
        LinearLayout llMesssage;

        public listViewHolder(View view) {

            super(view);

            ButterKnife.bind(this, view);

            // Only llMesssage forwards clicks from a message row.
            llMesssage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (itemClickListener != null)
                itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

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

            // In the header, only the image forwards clicks.
            ivTu.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The listener receives the image view and position 0, which tells a header tap from a
            // message-row tap.
            if (itemClickListener != null)
                itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
