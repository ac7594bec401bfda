/*
 * Debounced click handler that sends the clicked view on to PersonInfoActivity.onClick(View),
 * which tells from its id that the buy-VIP control fired.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoBuyVipClickListener extends DebouncingOnClickListener {
  final PersonInfoActivity$$ViewBinder viewBinder;
  final PersonInfoActivity activity;

  PersonInfoBuyVipClickListener(PersonInfoActivity$$ViewBinder viewBinder, PersonInfoActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Rapid repeat taps are dropped by the base class before this runs.
    activity.onClick(view);
  }
}
