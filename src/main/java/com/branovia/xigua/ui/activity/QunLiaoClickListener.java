/*
 * Sends clicks on the group chat screen to QunLiaoActivity.onClick, which takes no view, so every
 * bound view triggers the same action.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QunLiaoClickListener extends DebouncingOnClickListener {
  final QunLiaoActivity$$ViewBinder viewBinder;
  final QunLiaoActivity activity;

  QunLiaoClickListener(QunLiaoActivity$$ViewBinder viewBinder, QunLiaoActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
