/*
 * Binds tvDiming and llL1 of JuzhudiAdapter's place-name holder by id, throwing with the field
 * description if either is missing, and nulls both in unbind. The holder's constructor reaches
 * this class through ButterKnife.bind.
 */
package com.branovia.xigua.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class JuzhudiAdapter$PlaceNameHolder$$ViewBinder<T extends com.branovia.xigua.ui.adapter.JuzhudiAdapter.PlaceNameHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_diming, "field 'tvDiming'");
    target.tvDiming = finder.castView(view, R.id.tv_diming, "field 'tvDiming'");
    view = finder.findRequiredView(source, R.id.ll_l1, "field 'llL1'");
    target.llL1 = finder.castView(view, R.id.ll_l1, "field 'llL1'");
  }

  @Override public void unbind(T target) {
    target.tvDiming = null;
    target.llL1 = null;
  }
}
