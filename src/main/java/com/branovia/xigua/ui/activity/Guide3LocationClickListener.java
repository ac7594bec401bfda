/*
 * Debounced click handler that forwards the tapped view to Guide3Activity.onClick, the same method
 * the next button listener calls.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Guide3LocationClickListener extends DebouncingOnClickListener {
  final Guide3Activity$$ViewBinder binder;
  final Guide3Activity activity;

  Guide3LocationClickListener(Guide3Activity$$ViewBinder binder, Guide3Activity activity) {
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
