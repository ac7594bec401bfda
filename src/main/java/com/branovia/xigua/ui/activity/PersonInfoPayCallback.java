/*
 * Reports the result of a payment made from a profile screen, such as a gift, by showing toasts
 * and writing logs.
 */
package com.branovia.xigua.ui.activity;

import com.branovia.xigua.pay.PayService;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;

class PersonInfoPayCallback implements PayService.PayCallBack {
  final PersonInfoActivity activity;

  PersonInfoPayCallback(PersonInfoActivity activity) {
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
    ToastUtils.showToast(activity, payResult);
  }

  @Override
  public void onPaySuccess(String payResult) {
    LogUtils.error(activity.TAG, "onPaySuccess = " + payResult);
    // Unlike the VIP payment callback, a success here does not change the VIP flag and does not
    // close the activity.
    ToastUtils.showToast(activity, "对方已收到你的心意~");
  }
}
