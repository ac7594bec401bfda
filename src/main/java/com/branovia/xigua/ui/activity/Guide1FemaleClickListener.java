/*
 * Debounced click handler that forwards the tapped view to Guide1Activity.onClick, the same method
 * the male choice listener calls.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Guide1FemaleClickListener extends DebouncingOnClickListener {
  final Guide1Activity$$ViewBinder binder;
  final Guide1Activity activity;

  Guide1FemaleClickListener(Guide1Activity$$ViewBinder binder, Guide1Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view is passed through so the one handler can tell the choices apart.
   */
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
