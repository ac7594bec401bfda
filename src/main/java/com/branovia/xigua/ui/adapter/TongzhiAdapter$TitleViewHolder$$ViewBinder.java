/*
 * Binds TongzhiAdapter.TitleViewHolder's image field and three text fields to iv_tu and tv_T1
 * through tv_T3, and nulls them on unbind.
 */
package com.branovia.xigua.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class TongzhiAdapter$TitleViewHolder$$ViewBinder<T extends com.branovia.xigua.ui.adapter.TongzhiAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_tu, "field 'ivTu'");
    target.ivTu = finder.castView(view, R.id.iv_tu, "field 'ivTu'");
    view = finder.findRequiredView(source, R.id.tv_T1, "field 'tvT1'");
    target.tvT1 = finder.castView(view, R.id.tv_T1, "field 'tvT1'");
    view = finder.findRequiredView(source, R.id.tv_T2, "field 'tvT2'");
    target.tvT2 = finder.castView(view, R.id.tv_T2, "field 'tvT2'");
    view = finder.findRequiredView(source, R.id.tv_T3, "field 'tvT3'");
    target.tvT3 = finder.castView(view, R.id.tv_T3, "field 'tvT3'");
  }

  @Override
  public void unbind(T target) {
    target.ivTu = null;
    target.tvT1 = null;
    target.tvT2 = null;
    target.tvT3 = null;
  }
}
