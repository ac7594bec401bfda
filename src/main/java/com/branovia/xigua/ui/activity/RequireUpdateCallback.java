/*
 * Saves the user data returned after updating requirements into the app-wide user, then logs the
 * server message.
 */
package com.branovia.xigua.ui.activity;

import com.branovia.xigua.MyApp;
import com.branovia.xigua.bean.UpdataInfo;
import com.branovia.xigua.bean.User;
import com.branovia.xigua.util.JsonUtils;
import com.branovia.xigua.util.LogUtils;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

class RequireUpdateCallback extends StringCallback {
  final RequireActivity activity;

  RequireUpdateCallback(RequireActivity activity) {
    this.activity = activity;
  }

  public void handleUpdateResponse(String s, Call call, Response response) {
    UpdataInfo info = JsonUtils.fromJson(s, UpdataInfo.class);
    // Only status "1" replaces the stored user. Any other status leaves the stored user unchanged.
    if (info.status.equals("1")) {
      User user = info.data;
      MyApp.getInstance().setUser(user);
      LogUtils.info(activity.TAG, user.toString());
    }
    // The server message is logged on every response, whether it succeeded or not.
    LogUtils.info(activity.TAG, info.msg);
  }

  @Override
  public void onSuccess(String s, Call call, Response response) {
    this.handleUpdateResponse(s, call, response);
  }
}
