/*
 * Forwards each click on the VIP payment screen's bound views to PayVipActivity.onClick, passing
 * the clicked view so the activity can tell the views apart.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayVipClickListener extends DebouncingOnClickListener {
  final PayVipActivity$$ViewBinder viewBinder;
  final PayVipActivity activity;

  PayVipClickListener(PayVipActivity$$ViewBinder viewBinder, PayVipActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // ButterKnife's debouncing base class calls doClick only for clicks it lets through, so the
    // activity never sees the click events it drops.
    activity.onClick(view);
  }
}
