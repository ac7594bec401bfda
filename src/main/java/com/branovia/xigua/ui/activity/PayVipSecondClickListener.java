/*
 * Debounced tap handler for PayVipActivity, the same as its first and third siblings: each
 * accepted tap hands the tapped view to activity.onClick(View), and the stored binder is only
 * kept.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayVipSecondClickListener extends DebouncingOnClickListener {
  final PayVipActivity$$ViewBinder binder;

  final PayVipActivity activity;

  PayVipSecondClickListener(PayVipActivity$$ViewBinder binder, PayVipActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
