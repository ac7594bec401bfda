/*
 * Shows the entries of an untyped List as text rows inflated from item_difang, with one index
 * drawn in a highlight color. onBindViewHolder writes each entry's string form into tvDiming. It
 * colors the text zhuti when the position equals selectedPosition and font1 otherwise. A click on
 * a row's llL1 goes to the listener with the adapter position. setSelectedPosition only stores the
 * index, so colors change only when rows are rebound.
 */
package com.branovia.xigua.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branovia.xigua.R;

import java.util.List;

public class JuzhudiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private View currentView;

    private Context context;

    /**
     * Raw List: an entry of any type is shown through string concatenation.
     */
    private List dataList;

    /**
     * Starts at 0, so the first row is highlighted until the caller sets another index; a value
     * outside 0..size-1 highlights no row.
     */
    private int selectedPosition = 0;

    public static int TYPE_LIST = 0;

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public JuzhudiAdapter(List pDataList, Context pContext) {
        this.dataList = pDataList;
        this.context = pContext;
    }

    /**
     * Triggers no redraw. Moving the highlight from 0 to 3 needs rows 0 and 3 rebound by a notify
     * call.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_LIST;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pHolder, int position) {

        if (pHolder instanceof PlaceNameHolder) {
            PlaceNameHolder holder = (PlaceNameHolder) pHolder;
            // Appending "" gives a String for any element; a null element shows as "null".
            holder.tvDiming.setText(dataList.get(position) + "");

            if(selectedPosition == position){

                holder.tvDiming.setTextColor(context.getResources().getColor(R.color.zhuti));
            }else {

                // The else branch must reset the color, since a recycled holder may have been the
                // highlighted row before.
                holder.tvDiming.setTextColor(context.getResources().getColor(R.color.font1));
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        PlaceNameHolder holder = null;

        if (viewType == TYPE_LIST) {
            currentView = LayoutInflater.from(context).inflate(R.layout.item_difang, parent, false);
            holder = new PlaceNameHolder(currentView);
            return holder;
        }
        return holder;
    }

    class PlaceNameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_diming)
        TextView tvDiming;
        @Bind(R.id.ll_l1)
        LinearLayout llL1;

        public PlaceNameHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
            // Only llL1 takes clicks, and the listener receives that view.
            llL1.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (itemClickListener != null)
                itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
