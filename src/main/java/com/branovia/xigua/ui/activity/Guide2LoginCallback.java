/*
 * Parses Guide2Activity's login reply. On status 1 it opens Guide4Activity, closes the open
 * activities and stores "isRead" as true in preferences. Any other status is only logged, and a
 * network failure shows a fixed error toast.
 */
package com.branovia.xigua.ui.activity;

import com.branovia.xigua.MyApp;
import com.branovia.xigua.bean.DenluBean;
import com.branovia.xigua.util.IntentUtils;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.PrefsUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

class Guide2LoginCallback extends StringCallback {
  final Guide2Activity activity;

  Guide2LoginCallback(Guide2Activity activity) {
    this.activity = activity;
  }

  public void handleLoginResult(String result, Call call, Response response) {
    Gson parser = new Gson();
    DenluBean bean = parser.fromJson(result, DenluBean.class);
    LogUtils.info(this.activity.TAG, "s------1");
    LogUtils.info(this.activity.TAG, "s------" + result);
    // A reply whose data is null logs "uid---null" here instead of calling getUid.
    LogUtils.info(this.activity.TAG, "uid---" + (bean.getData() == null ? null : bean.getData().getUid()));
    if(bean.getStatus() == 1) {
      ToastUtils.showToast(this.activity, bean.getMsg());
      // Guide4Activity is started before finish and finishAllActivities run, and the server
      // message is toasted both before and after that teardown.
      IntentUtils.startActivity(this.activity, Guide4Activity.class);
      this.activity.finish();
      MyApp.getInstance().finishAllActivities();
      ToastUtils.showToast(this.activity, bean.getMsg());
      // Written only on a successful login, after the screen switch.
      PrefsUtils.commitBoolean("isRead", true);
    }
  }

  public void onError(Call call, Response response, Exception e) {
    super.onError(call, response, e);
    ToastUtils.showToast(this.activity, "网络有问题，请稍后重试！");
  }

  public void onSuccess(String result, Call call, Response response) {
    this.handleLoginResult(result, call, response);
  }
}
