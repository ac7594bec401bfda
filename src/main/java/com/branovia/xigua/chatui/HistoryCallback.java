/*
 * Handles each history page response. On status "1" it reverses the returned messages, inserts
 * them at the top of the list and stops up-fetch once a page comes back short; on any other status
 * it shows the server's msg as a toast. onAfter runs when the call ends and clears the adapter's
 * fetching flag, so a later pull can load again.
 */
package com.branovia.xigua.chatui;

import com.branovia.xigua.chatui.enity.Message;
import com.branovia.xigua.util.JsonUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;

import java.util.Collections;

import okhttp3.Call;
import okhttp3.Response;

class HistoryCallback extends StringCallback {
  final ChatActivity activity;

  HistoryCallback(ChatActivity activity) {
    this.activity = activity;
  }

  public void handleAfter(String body, Exception e) {
    super.onAfter(body, e);
    activity.messageAdapter.setUpFetching(false);
  }

  public void handleSuccess(String body, Call call, Response response) {
    Message message = JsonUtils.fromJson(body, Message.class);
    if (message.status.equals("1")) {
      // A page with fewer than 10 items is treated as the last one: with 7 returned, up-fetch
      // turns off, and with 10 it stays on.
      if (message.data.size() < 10) activity.messageAdapter.setUpFetchEnable(false);
      // Reversed before insertion at index 0, so the server's last element ends up at the very top
      // of the list.
      Collections.reverse(message.data);
      activity.messageAdapter.addData(0, message.data);
      // Scrolls to the last inserted row, index size minus one; with 10 new rows that is position
      // 9, just above the rows shown before.
      activity.rclContent.scrollToPosition(message.data.size() - 1);
    } else {
      ToastUtils.showToast(activity, message.msg);
    }
  }

  @Override public void onAfter(String body, Exception e) {
    handleAfter(body, e);
  }

  @Override public void onSuccess(String body, Call call, Response response) {
    handleSuccess(body, call, response);
  }
}
