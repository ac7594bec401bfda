/*
 * Debounced click handler that runs Guide4Activity's argument-free onClick, so every view bound to
 * it triggers the same action.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Guide4ClickListener extends DebouncingOnClickListener {
  final Guide4Activity$$ViewBinder binder;
  final Guide4Activity activity;

  Guide4ClickListener(Guide4Activity$$ViewBinder binder, Guide4Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is not passed on.
   */
  public void doClick(View view) {
    this.activity.onClick();
  }
}
