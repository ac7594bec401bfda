/*
 * Forwards debounced clicks from a bound view to FeedbackActivity.onClick, passing the clicked
 * view along so the activity gets the actual source.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackSubmitClickListener extends DebouncingOnClickListener {
  final FeedbackActivity$$ViewBinder binder;
  final FeedbackActivity activity;

  FeedbackSubmitClickListener(FeedbackActivity$$ViewBinder binder, FeedbackActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Called by Butter Knife's base onClick only when the click passes its debounce.
   */
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
