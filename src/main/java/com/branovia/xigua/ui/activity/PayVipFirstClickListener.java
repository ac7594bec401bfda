/*
 * Debounced tap handler built from a PayVipActivity view binder and activity; ButterKnife's base
 * drops quick repeat taps, and each accepted tap passes its view to activity.onClick(View).
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayVipFirstClickListener extends DebouncingOnClickListener {
  final PayVipActivity$$ViewBinder binder;

  final PayVipActivity activity;

  PayVipFirstClickListener(PayVipActivity$$ViewBinder binder, PayVipActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
