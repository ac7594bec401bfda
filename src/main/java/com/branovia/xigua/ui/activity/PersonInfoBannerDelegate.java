/*
 * Handles clicks on the profile banner. Its only effect is to log the zero-based position of the
 * item that was tapped.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.branovia.xigua.util.LogUtils;

class PersonInfoBannerDelegate implements BGABanner.Delegate {
  final PersonInfoActivity activity;

  PersonInfoBannerDelegate(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
    LogUtils.error(activity.TAG, "position = " + position);
  }
}
