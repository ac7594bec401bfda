/*
 * Debounced click handler that forwards the tapped view to Guide2Activity.onClick, which the next
 * button listener also uses.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Guide2GuestClickListener extends DebouncingOnClickListener {
  final Guide2Activity$$ViewBinder binder;
  final Guide2Activity activity;

  Guide2GuestClickListener(Guide2Activity$$ViewBinder binder, Guide2Activity activity) {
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
