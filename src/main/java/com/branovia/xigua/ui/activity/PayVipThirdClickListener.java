/*
 * Debounced tap handler for PayVipActivity that forwards the tapped view unchanged to
 * activity.onClick(View), after ButterKnife's base has filtered out rapid repeat taps.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayVipThirdClickListener extends DebouncingOnClickListener {
  final PayVipActivity$$ViewBinder binder;

  final PayVipActivity activity;

  PayVipThirdClickListener(PayVipActivity$$ViewBinder binder, PayVipActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
