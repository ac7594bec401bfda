/*
 * Binds LiaotianMessageFragement's recycler view and swipe layout. bind looks up each required
 * view by id in the source and casts it into the target field, and unbind sets both fields to
 * null. The quoted field names label the error raised when a view is missing.
 */
package com.branovia.xigua.ui.fragement;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class LiaotianMessageFragement$$ViewBinder<T extends com.branovia.xigua.ui.fragement.LiaotianMessageFragement> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerview = null;
    target.mSwipeLayout = null;
  }
}
