/*
 * Debounced click handler that passes the clicked view to AlbumActivity.onClick(View), the same
 * method the back listener calls.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlbumEditClickListener extends DebouncingOnClickListener {
  final AlbumActivity$$ViewBinder viewBinder;
  final AlbumActivity activity;

  AlbumEditClickListener(AlbumActivity$$ViewBinder viewBinder, AlbumActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view's id is what lets the shared handler treat this as the edit action.
    activity.onClick(view);
  }
}
