/*
 * Shows each string as a label: convert writes it into tv_label of the row layout given to the
 * constructor, one row per list entry.
 */
package com.branovia.xigua.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovia.xigua.R;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<String> {
    public TagAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String tag) {
        holder.setText(R.id.tv_label,tag);
    }
}
