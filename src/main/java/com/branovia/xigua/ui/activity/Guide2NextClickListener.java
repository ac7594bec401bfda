/*
 * Debounced click handler that forwards the tapped view to Guide2Activity.onClick, the same method
 * the guest button listener calls.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Guide2NextClickListener extends DebouncingOnClickListener {
  final Guide2Activity$$ViewBinder binder;
  final Guide2Activity activity;

  Guide2NextClickListener(Guide2Activity$$ViewBinder binder, Guide2Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Passes the view so the shared handler can tell which button fired.
   */
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
