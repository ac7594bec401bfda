/*
 * Handles a status reply for Guide3Activity. Status 1 toasts the server message and then calls
 * login, status -1 only toasts it, and any other value is only logged. A network failure shows a
 * fixed error toast.
 */
package com.branovia.xigua.ui.activity;

import com.branovia.xigua.bean.BasefBean;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

class Guide3StatusCallback extends StringCallback {
  final Guide3Activity activity;

  Guide3StatusCallback(Guide3Activity activity) {
    this.activity = activity;
  }

  public void handleStatusResult(String result, Call call, Response response) {
    Gson parser = new Gson();
    BasefBean bean = parser.fromJson(result, BasefBean.class);
    // The status and msg fields are read straight off the parsed bean.
    LogUtils.info(this.activity.TAG, "s------" + bean.status + "msg=" + bean.msg);
    if(bean.status == 1) {
      ToastUtils.showToast(this.activity, bean.msg);
      this.activity.login();
    } else if(bean.status == -1) {
      ToastUtils.showToast(this.activity, bean.msg);
    }

    // The raw reply is logged after handling, whatever the status was.
    LogUtils.info(this.activity.TAG, "s=" + result);
  }

  public void onError(Call call, Response response, Exception e) {
    super.onError(call, response, e);
    ToastUtils.showToast(this.activity, "网络有问题，请稍后重试！");
  }

  public void onSuccess(String result, Call call, Response response) {
    this.handleStatusResult(result, call, response);
  }
}
