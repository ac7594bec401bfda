/*
 * Binds TongzhiAdapter.listViewHolder's single text field to tv_xiaoxi and clears it on unbind. It
 * throws, naming the field, if the row lacks that id or the view is not a TextView.
 */
package com.branovia.xigua.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class TongzhiAdapter$listViewHolder$$ViewBinder<T extends com.branovia.xigua.ui.adapter.TongzhiAdapter.listViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_xiaoxi, "field 'tvXiaoxi'");
    target.tvXiaoxi = finder.castView(view, R.id.tv_xiaoxi, "field 'tvXiaoxi'");
  }

  @Override
  public void unbind(T target) {
    target.tvXiaoxi = null;
  }
}
