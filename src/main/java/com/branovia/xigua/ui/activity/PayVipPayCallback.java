/*
 * Reports the result of a VIP payment to the user. A network error or a failure shows a toast and
 * logs it. A success marks the app-wide user as VIP, broadcasts two EventBus events and closes the
 * payment screen.
 */
package com.branovia.xigua.ui.activity;

import com.branovia.xigua.MyApp;
import com.branovia.xigua.bean.MessageEvent;
import com.branovia.xigua.pay.PayService;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class PayVipPayCallback implements PayService.PayCallBack {
  final PayVipActivity activity;

  PayVipPayCallback(PayVipActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNetError() {
    ToastUtils.showToast(activity, "网络连接失败，请稍后重试");
    LogUtils.error(activity.TAG, "onNetError");
  }

  @Override
  public void onPayFailure(String payResult) {
    LogUtils.error(activity.TAG, "onPayFailure = " + payResult);
    // The failure text from the payment service is shown to the user as it is, so its wording
    // comes from that service.
    ToastUtils.showToast(activity, payResult);
  }

  @Override
  public void onPaySuccess(String payResult) {
    LogUtils.error(activity.TAG, "onPaySuccess = " + payResult);
    ToastUtils.showToast(activity, "充值成功");
    // The VIP flag is set before the events are posted, so any subscriber that reads isVip while
    // handling 1006 or 1007 already sees true.
    MyApp.getInstance().setVip(true);
    EventBus.getDefault().post(new MessageEvent<>(1006, ""));
    EventBus.getDefault().post(new MessageEvent<>(1007, ""));
    // The screen closes only on success, so after a failure or network error the user stays on it
    // and can try again.
    activity.finish();
  }
}
