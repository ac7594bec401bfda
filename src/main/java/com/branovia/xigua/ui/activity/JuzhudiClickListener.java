/*
 * Debounced click handler that runs JuzhudiActivity's argument-free onClick, so every view bound
 * to it triggers the same action.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JuzhudiClickListener extends DebouncingOnClickListener {
  final JuzhudiActivity$$ViewBinder binder;
  final JuzhudiActivity activity;

  JuzhudiClickListener(JuzhudiActivity$$ViewBinder binder, JuzhudiActivity activity) {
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
