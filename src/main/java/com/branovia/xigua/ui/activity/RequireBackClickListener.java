/*
 * Debounced click handler that passes the clicked view to RequireActivity.onClick(View), where the
 * id of the back control selects what happens.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequireBackClickListener extends DebouncingOnClickListener {
  final RequireActivity$$ViewBinder viewBinder;
  final RequireActivity activity;

  RequireBackClickListener(RequireActivity$$ViewBinder viewBinder, RequireActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed on because the save button shares this handler.
    activity.onClick(view);
  }
}
