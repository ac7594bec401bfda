/*
 * Binds LiaoTianFragement's TabLayout and ViewPager. bind finds each required view by id in the
 * source and casts it into its target field, and unbind sets both fields to null. The quoted names
 * label the error raised when a view is missing.
 */
package com.branovia.xigua.ui.fragement;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class LiaoTianFragement$$ViewBinder<T extends com.branovia.xigua.ui.fragement.LiaoTianFragement> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tabs = null;
    target.viewPager = null;
  }
}
