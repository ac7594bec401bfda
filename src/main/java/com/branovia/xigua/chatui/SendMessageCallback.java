/*
 * Completes one send started by ChatActivity.sendMessage and holds the MessageInfo that was
 * posted. On status "1" the message is appended to the list and the view scrolls to the end of
 * messages. Any other status shows the VIP hint, and a network error shows a retry toast.
 */
package com.branovia.xigua.chatui;

import com.branovia.xigua.bean.BaseBean;
import com.branovia.xigua.chatui.enity.MessageInfo;
import com.branovia.xigua.ui.widget.VipHintController;
import com.branovia.xigua.util.JsonUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

class SendMessageCallback extends StringCallback {
  final ChatActivity activity;

  final MessageInfo message;

  SendMessageCallback(ChatActivity activity, MessageInfo message
  ) {
    this.activity = activity;
    this.message = message;
  }

  public void handleSendSuccess(String body, Call call, Response response) {
    BaseBean bean = JsonUtils.fromJson(body, BaseBean.class);
    if (bean.status.equals("1")) {
      activity.messageAdapter.addData(message);
      activity.rclContent.scrollToPosition(activity.messages.size() - 1);
    } else {
      // Any status other than "1" is handled as a VIP case, with the hint shown instead of the
      // server's text.
      new VipHintController(activity).show();
    }
  }

  @Override public void onError(Call call, Response response, Exception e) {
    super.onError(call, response, e);
    ToastUtils.showToast(activity, "网络故障，请重试~");
  }

  @Override public void onSuccess(String body, Call call, Response response) {
    handleSendSuccess(body, call, response);
  }
}
