/*
 * Wires AboutActivity's back button to its layout: bind looks up iv_back in the source and
 * attaches an AboutClickListener built from this binder and the target.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.branovia.xigua.R;

/**
 * Binds the back button only; it calls onClick(), which finishes.
 */
public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if iv_back is absent, so a layout without it fails here at bind
    // time.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new AboutClickListener(this, target));
  }

  /**
   * There is nothing to clear, because no view is stored in a field of the target.
   */
  @Override
  public void unbind(T target) {
  }
}
