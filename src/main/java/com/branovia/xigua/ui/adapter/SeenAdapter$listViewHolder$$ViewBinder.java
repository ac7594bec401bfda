/*
 * Wires SeenAdapter.listViewHolder's eight view fields to their ids under the row view, and clears
 * them again on unbind.
 */
package com.branovia.xigua.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class SeenAdapter$listViewHolder$$ViewBinder<T extends com.branovia.xigua.ui.adapter.SeenAdapter.listViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  @Override
  public void unbind(T target) {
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
