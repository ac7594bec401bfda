/*
 * Connects a SeendiActivity to its layout. bind stores the list and back views and gives the back
 * view a click listener; unbind clears both fields.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.branovia.xigua.R;

public class SeendiActivity$$ViewBinder<T extends SeendiActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Only the back view gets a listener; the list view is just stored.
    view.setOnClickListener(new SeendiClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerview = null;
    target.ivBack = null;
  }
}
