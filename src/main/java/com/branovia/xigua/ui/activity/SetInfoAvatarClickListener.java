/*
 * Debounced click handler that sends the view to SetInfoActivity.onClick(View), which uses the
 * avatar control's id to pick its branch.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetInfoAvatarClickListener extends DebouncingOnClickListener {
  final SetInfoActivity$$ViewBinder viewBinder;
  final SetInfoActivity activity;

  SetInfoAvatarClickListener(SetInfoActivity$$ViewBinder viewBinder, SetInfoActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Rapid repeat taps are dropped first, so only one avatar action starts per burst.
    activity.onClick(view);
  }
}
