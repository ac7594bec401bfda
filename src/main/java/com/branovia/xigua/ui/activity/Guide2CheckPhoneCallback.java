/*
 * Handles the reply to Guide2Activity's phone check and picks the next step from the reply's
 * status, its data value and the activity's loginMode. It clears the activity's shared requesting
 * flag on both success and error. Depending on the case it logs in, registers, opens
 * Guide3Activity, or runs the check again with a newly generated number.
 */
package com.branovia.xigua.ui.activity;

import android.content.Intent;

import com.branovia.xigua.bean.BasefBean;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

class Guide2CheckPhoneCallback extends StringCallback {
  final Guide2Activity activity;

  Guide2CheckPhoneCallback(Guide2Activity activity) {
    this.activity = activity;
  }

  /**
   * Only status 1 leads to an action; any other status ends after the log line.
   */
  public void handleCheckPhoneResult(String result, Call call, Response response) {
    // Cleared before parsing, so the flag is reset even if a later step throws.
    this.activity.requesting = false;
    Gson parser = new Gson();
    BasefBean bean = parser.fromJson(result, BasefBean.class);
    LogUtils.info(this.activity.TAG, "s=" + result);
    if(bean.status == 1) {
      // With data "1", mode 0 logs in, mode 1 retries with a new number, and any other mode
      // returns.
      if(bean.data.equals("1")) {
        if(this.activity.loginMode == 0) {
          this.activity.login();
        } else {
          if(this.activity.loginMode != 1) {
            return;
          }

          // random 8-digit number appended to the "111" prefix
          int randomNumber = (int)Math.round(Math.random() * 8.9999999E07 + 1E07);
          // For Math.random() of 0.5, round(0.5 * 89999999 + 10000000) gives 55000000, so
          // phoneNumber becomes "11155000000".
          this.activity.phoneNumber = "111" + randomNumber;
          // Starts the whole check again with the new number, and this callback runs again on its
          // reply.
          this.activity.checkPhone();
          return;
        }
      } else if(this.activity.loginMode == 0) {
        // Extras "sex" and "numbe" carry the chosen sex and phone number; Guide3Activity must read
        // the same keys.
        Intent intent = new Intent(this.activity, Guide3Activity.class);
        intent.putExtra("sex", this.activity.sex);
        intent.putExtra("numbe", this.activity.phoneNumber);
        this.activity.startActivity(intent);
        return;
      } else if(this.activity.loginMode == 1) {
        this.activity.register();
        return;
      }
    }
  }

  public void onError(Call call, Response response, Exception e) {
    super.onError(call, response, e);
    // Reset here too, so a failed request leaves the flag cleared.
    this.activity.requesting = false;
    ToastUtils.showToast(this.activity, "网络有问题，请稍后重试！");
  }

  public void onSuccess(String result, Call call, Response response) {
    this.handleCheckPhoneResult(result, call, response);
  }
}
