/*
 * Loads visitor entries into SeendiActivity's list and shows a toast on network errors.
 */
package com.branovia.xigua.ui.activity;

import com.branovia.xigua.bean.LaiFangBean;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

class SeendiListCallback extends StringCallback {
  final SeendiActivity activity;

  SeendiListCallback(SeendiActivity activity) {
    this.activity = activity;
  }

  public void handleLaiFangResponse(String s, Call call, Response response) {
    Gson gson = new Gson();
    LaiFangBean fangBean = gson.fromJson(s, LaiFangBean.class);
    // Here the status is numeric, and 1 means success. On any other value, the list is left as it
    // is.
    if (fangBean.getStatus() == 1) {
      // New entries are appended rather than replacing the list, so each successful call adds
      // rows. The adapter is notified afterwards so that it redraws with the new rows.
      activity.dataList.addAll(fangBean.getData());
      activity.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onError(Call call, Response response, Exception e) {
    // The base error handling runs first, and then the user sees a retry toast.
    super.onError(call, response, e);
    ToastUtils.showToast(activity, "网络错误，稍后重试");
  }

  @Override
  public void onSuccess(String s, Call call, Response response) {
    this.handleLaiFangResponse(s, call, response);
  }
}
