/*
 * Loads the VIP price list from a cached or live response into PayVipActivity. Both paths parse
 * the JSON and act on the status field.
 */
package com.branovia.xigua.ui.activity;

import com.branovia.xigua.bean.Price;
import com.branovia.xigua.util.JsonUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

class PayVipPriceCallback extends StringCallback {
  final PayVipActivity activity;

  PayVipPriceCallback(PayVipActivity activity) {
    this.activity = activity;
  }

  public void handleCacheResponse(String s, Call call) {
    // This calls the base class directly, because calling this.onCacheSuccess would route straight
    // back here and recurse.
    super.onCacheSuccess(s, call);
    this.handlePriceResponse(s, call, null);
  }

  public void handlePriceResponse(String s, Call call, Response response) {
    Price price = JsonUtils.fromJson(s, Price.class);
    // Only status "1" counts as success. Any other value shows a retry toast and leaves the
    // activity's current prices in place.
    if (price.status.equals("1")) {
      // Prices must be stored before showPrices runs, since that method reads activity.prices.
      activity.prices = price.data;
      activity.showPrices();
    } else {
      ToastUtils.showToast(activity, "数据获取失败，请重试");
    }
  }

  @Override
  public void onCacheSuccess(String s, Call call) {
    this.handleCacheResponse(s, call);
  }

  @Override
  public void onSuccess(String s, Call call, Response response) {
    this.handlePriceResponse(s, call, response);
  }
}
