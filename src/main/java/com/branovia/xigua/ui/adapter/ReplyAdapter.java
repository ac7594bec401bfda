/*
 * Shows each HuidaBean as one text row: convert writes the bean's nerirong field into tv_huifu,
 * while the quick-adapter base class inflates and recycles rows from the layout passed in.
 */
package com.branovia.xigua.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovia.xigua.R;
import com.branovia.xigua.bean.HuidaBean;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<HuidaBean> {
    public ReplyAdapter(int layoutResId, List<HuidaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HuidaBean huidaBean) {
        holder.setText(R.id.tv_huifu,huidaBean.nerirong);
    }
}
