/*
 * Binds the header holder's image view and three text views by id, failing with the quoted field
 * description if the item_tongzhi_title layout lacks one. unbind nulls all four so the holder
 * drops its view references. ButterKnife.bind in TitleViewHolder's constructor reaches this class
 * by name.
 */
package com.branovia.xigua.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class LiaotianMessageAdapter$TitleViewHolder$$ViewBinder<T extends com.branovia.xigua.ui.adapter.LiaotianMessageAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The ids use capital T (tv_T1 to tv_T3), and these must match the layout exactly.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {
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

  @Override public void unbind(T target) {
    target.ivTu = null;
    target.tvT1 = null;
    target.tvT2 = null;
    target.tvT3 = null;
  }
}
