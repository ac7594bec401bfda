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

  public void handleAfter(String s, Exception e) {
    super.onAfter(s, e);
    activity.messageAdapter.setUpFetching(false);
  }

  public void handleSuccess(String str, Call call, Response response) {
    Message message = JsonUtils.fromJson(str, Message.class);
    if (message.status.equals("1")) {
      if (message.data.size() < 10) activity.messageAdapter.setUpFetchEnable(false);
      Collections.reverse(message.data);
      activity.messageAdapter.addData(0, message.data);
      activity.rclContent.scrollToPosition(message.data.size() - 1);
    } else {
      ToastUtils.showToast(activity, message.msg);
    }
  }

  @Override public void onAfter(String o, Exception e) {
    handleAfter(o, e);
  }

  @Override public void onSuccess(String o, Call call, Response response) {
    handleSuccess(o, call, response);
  }
}
