/*
 * Confirms a sent greeting with a toast once the request succeeds.
 */
package com.branovia.xigua.ui.activity;

import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

class PersonInfoGreetingCallback extends StringCallback {
  final PersonInfoActivity activity;

  PersonInfoGreetingCallback(PersonInfoActivity activity) {
    this.activity = activity;
  }

  public void handleGreetingResponse(String s, Call call, Response response) {
    // The response body is never read. Any response that OkGo reports as a success shows the
    // confirmation, whatever the server put in it.
    ToastUtils.showToast(activity, "招呼已发送");
  }

  @Override
  public void onSuccess(String s, Call call, Response response) {
    this.handleGreetingResponse(s, call, response);
  }
}
