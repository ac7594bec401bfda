/*
 * Fetches a person's profile and hands it to PersonInfoActivity for display, or shows the server's
 * error message.
 */
package com.branovia.xigua.ui.activity;

import com.branovia.xigua.bean.PersonInfo;
import com.branovia.xigua.util.JsonUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

class PersonInfoCallback extends StringCallback {
  final PersonInfoActivity activity;

  PersonInfoCallback(PersonInfoActivity activity) {
    this.activity = activity;
  }

  public void handlePersonInfoResponse(String s, Call call, Response response) {
    PersonInfo personInfo = JsonUtils.fromJson(s, PersonInfo.class);
    // Status "1" means the profile was found, and its data fills the screen. For any other status,
    // the server's msg text is shown as a toast.
    if (personInfo.status.equals("1")) {
      activity.fillInfo(personInfo.data);
    } else {
      ToastUtils.showToast(activity, personInfo.msg);
    }
  }

  @Override
  public void onSuccess(String s, Call call, Response response) {
    this.handlePersonInfoResponse(s, call, response);
  }
}
