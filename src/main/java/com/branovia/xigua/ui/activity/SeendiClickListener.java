/*
 * Sends clicks on SeendiActivity's bound views to its no-argument onClick.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeendiClickListener extends DebouncingOnClickListener {
  final SeendiActivity$$ViewBinder viewBinder;
  final SeendiActivity activity;

  SeendiClickListener(SeendiActivity$$ViewBinder viewBinder, SeendiActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
