/*
 * Forwards each click on the cancel view, which the view binder sets it on, to
 * ChatActivity.onClick; the debouncing base class decides which clicks reach doClick.
 */
package com.branovia.xigua.chatui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final ChatActivity$$ViewBinder binder;

  final ChatActivity activity;

  CancelClickListener(ChatActivity$$ViewBinder binder, ChatActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
