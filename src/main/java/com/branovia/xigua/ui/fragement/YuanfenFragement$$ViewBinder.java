/*
 * Connects YuanfenFragement's view fields to its inflated layout. bind looks up each view by id in
 * source and casts it into the matching target field. It gives the search, confirm and greet-all
 * views click listeners built from this binder and the target. unbind sets all seven fields back
 * to null, so fragment code that reads them after unbinding finds null.
 */
package com.branovia.xigua.ui.fragement;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class YuanfenFragement$$ViewBinder<T extends com.branovia.xigua.ui.fragement.YuanfenFragement> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and click method that depend on this view. It is used
    // in the error reported if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.iv_sousuo, "field 'ivSousuo' and method 'onClick'");
    target.ivSousuo = finder.castView(view, R.id.iv_sousuo, "field 'ivSousuo'");
    // Each clickable view gets its own listener object holding the target, so the click reaches
    // this fragment instance.
    view.setOnClickListener(new YuanfenSearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_nianlin, "field 'tvNianlin'");
    target.tvNianlin = finder.castView(view, R.id.tv_nianlin, "field 'tvNianlin'");
    view = finder.findRequiredView(source, R.id.tv_didian, "field 'tvDidian'");
    target.tvDidian = finder.castView(view, R.id.tv_didian, "field 'tvDidian'");
    view = finder.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    target.tvQueding = finder.castView(view, R.id.tv_queding, "field 'tvQueding'");
    view.setOnClickListener(new YuanfenConfirmClickListener(this, target));
    // The grid and swipe layout are bound without click handlers; the fragment wires them itself
    // in initView.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.iv_dazhaohu, "field 'ivDazhaohu' and method 'onClick'");
    target.ivDazhaohu = finder.castView(view, R.id.iv_dazhaohu, "field 'ivDazhaohu'");
    view.setOnClickListener(new YuanfenGreetAllClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the destroyed view hierarchy be freed while the fragment
    // object lives on.
    target.ivSousuo = null;
    target.tvNianlin = null;
    target.tvDidian = null;
    target.tvQueding = null;
    target.mRecyclerview = null;
    target.mSwipeLayout = null;
    target.ivDazhaohu = null;
  }
}
