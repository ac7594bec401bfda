/*
 * Binds the ten view fields of FaxianAdapter's list-row holder to views looked up by id in a
 * source view, and clears them again. bind runs findRequiredView for each id, which throws with
 * the quoted field description if the layout lacks that id. castView then converts the found view
 * to the field's declared type. ButterKnife.bind in the holder's constructor reaches this class
 * through its naming convention.
 */
package com.branovia.xigua.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class FaxianAdapter$listViewHolder$$ViewBinder<T extends com.branovia.xigua.ui.adapter.FaxianAdapter.listViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Pairs are in field order. A failed lookup stops binding partway, so fields after it stay
   * unset.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_juli, "field 'tvJuli'");
    target.tvJuli = finder.castView(view, R.id.tv_juli, "field 'tvJuli'");
    view = finder.findRequiredView(source, R.id.tv_xiaoxi, "field 'tvXiaoxi'");
    target.tvXiaoxi = finder.castView(view, R.id.tv_xiaoxi, "field 'tvXiaoxi'");
    view = finder.findRequiredView(source, R.id.tv_dazh, "field 'tvDazh'");
    target.tvDazh = finder.castView(view, R.id.tv_dazh, "field 'tvDazh'");
    view = finder.findRequiredView(source, R.id.tv_zaixian, "field 'tvZaixian'");
    target.tvZaixian = finder.castView(view, R.id.tv_zaixian, "field 'tvZaixian'");
    view = finder.findRequiredView(source, R.id.tv_danshen, "field 'tvDanshen'");
    target.tvDanshen = finder.castView(view, R.id.tv_danshen, "field 'tvDanshen'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.ll_messsage, "field 'llMesssage'");
    target.llMesssage = finder.castView(view, R.id.ll_messsage, "field 'llMesssage'");
  }

  /**
   * Nulls every field bind set, so an unbound holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvJuli = null;
    target.tvXiaoxi = null;
    target.tvDazh = null;
    target.tvZaixian = null;
    target.tvDanshen = null;
    target.tvAge = null;
    target.llMesssage = null;
  }
}
