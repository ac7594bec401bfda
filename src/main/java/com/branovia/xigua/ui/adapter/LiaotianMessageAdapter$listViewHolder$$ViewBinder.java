/*
 * Binds the eight view fields of LiaotianMessageAdapter's message-row holder to views found by id
 * in item_ltmessage_list. unbind clears them again. Each lookup uses findRequiredView, so a
 * missing id throws with the quoted field name rather than leaving a null field. castView gives
 * each view its declared field type.
 */
package com.branovia.xigua.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class LiaotianMessageAdapter$listViewHolder$$ViewBinder<T extends com.branovia.xigua.ui.adapter.LiaotianMessageAdapter.listViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are bound in order, and a failure stops the method, leaving later fields unset.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_danshen, "field 'tvDanshen'");
    target.tvDanshen = finder.castView(view, R.id.tv_danshen, "field 'tvDanshen'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_xiaoxi, "field 'tvXiaoxi'");
    target.tvXiaoxi = finder.castView(view, R.id.tv_xiaoxi, "field 'tvXiaoxi'");
    view = finder.findRequiredView(source, R.id.tv_xxs, "field 'tvXxs'");
    target.tvXxs = finder.castView(view, R.id.tv_xxs, "field 'tvXxs'");
    view = finder.findRequiredView(source, R.id.ll_messsage, "field 'llMesssage'");
    target.llMesssage = finder.castView(view, R.id.ll_messsage, "field 'llMesssage'");
  }

  /**
   * Nulls the same eight fields that bind assigns, so no view stays referenced from the holder.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvDanshen = null;
    target.ivSex = null;
    target.tvAge = null;
    target.tvXiaoxi = null;
    target.tvXxs = null;
    target.llMesssage = null;
  }
}
