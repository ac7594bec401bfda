/*
 * Handles the reply to the feedback POST: the body is parsed into a BaseBean, its msg is shown as
 * a toast, and the activity closes only on success.
 */
package com.branovia.xigua.ui.activity;

import com.branovia.xigua.bean.BaseBean;
import com.branovia.xigua.util.JsonUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

class FeedbackCallback extends StringCallback {
  final FeedbackActivity activity;

  FeedbackCallback(FeedbackActivity activity) {
    this.activity = activity;
  }

  public void handleFeedbackResponse(String s, Call call, Response response) {
    BaseBean info = JsonUtils.fromJson(s, BaseBean.class);
    ToastUtils.showToast(activity, info.msg);
    // status is compared as the string "1"; any other value leaves the screen open with the text
    // still in place, so the user can try again.
    if (info.status.equals("1")) {
      activity.finish();
    }
  }

  @Override
  public void onSuccess(String s, Call call, Response response) {
    this.handleFeedbackResponse(s, call, response);
  }
}
