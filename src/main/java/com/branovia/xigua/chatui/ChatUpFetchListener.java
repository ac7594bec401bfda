/*
 * Called by the adapter when the chat list is pulled to its top, and asks ChatActivity.loadMore
 * for the next history page.
 */
package com.branovia.xigua.chatui;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ChatUpFetchListener implements BaseQuickAdapter.UpFetchListener {
  final ChatActivity activity;

  ChatUpFetchListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override public void onUpFetch() {
    activity.loadMore();
  }
}
