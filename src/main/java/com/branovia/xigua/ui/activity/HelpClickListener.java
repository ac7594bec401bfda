/*
 * Debounced click handler that runs HelpActivity's argument-free onClick, so every view bound to
 * it triggers the same action.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpClickListener extends DebouncingOnClickListener {
  final HelpActivity$$ViewBinder binder;
  final HelpActivity activity;

  HelpClickListener(HelpActivity$$ViewBinder binder, HelpActivity activity) {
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
