/*
 * Handles the reply to a chat post made for FaXianFragement. On success it clears the fragment's
 * chatSending flag, parses the body as a BasefBean, logs the status and message, and toasts the
 * server message. On failure it clears the same flag and shows a fixed toast. Clearing the flag on
 * both paths lets the fragment send its next message.
 */
package com.branovia.xigua.ui.fragement;

import com.branovia.xigua.bean.BasefBean;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

class FaXianChatCallback extends StringCallback {
  final FaXianFragement fragment;

  FaXianChatCallback(FaXianFragement faxianfragment) {
    super();
    fragment = faxianfragment;
  }

  public void handleChatResponse(String json, Call call, Response response) {
    // The flag is cleared before parsing, so a body Gson cannot read still leaves sending
    // unblocked.
    fragment.chatSending = false;
    BasefBean basefbean = new Gson().fromJson(json, BasefBean.class);
    LogUtils.info(fragment.TAG, "s------" + basefbean.status + "msg=" + basefbean.msg);
    // The server's msg is toasted whatever the status is.
    ToastUtils.showToast(fragment.getActivity(), basefbean.msg);
    LogUtils.info(fragment.TAG, "s=" + json);
  }

  @Override
  public void onError(Call call, Response response, Exception exception) {
    super.onError(call, response, exception);
    fragment.chatSending = false;
    ToastUtils.showToast(fragment.getActivity(), "\u7F51\u7EDC\u6709\u95EE\u9898\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5\uFF01");
  }

  @Override
  public void onSuccess(String json, Call call, Response response) {
    handleChatResponse(json, call, response);
  }
}
