/*
 * Tracks photo paging on the profile screen. For non-VIP users, it toggles the photo hint overlay
 * based on the selected page.
 */
package com.branovia.xigua.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.branovia.xigua.MyApp;
import com.branovia.xigua.util.LogUtils;

class PersonInfoPageChangeListener implements ViewPager.OnPageChangeListener {
  final PersonInfoActivity activity;

  PersonInfoPageChangeListener(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    LogUtils.error(activity.TAG, "onPageSelected  position = " + position);
    // Non-VIP users see the photo hint beyond the first three photos
    if (!MyApp.getInstance().isVip()) {
      // Positions count from zero. Pages 0, 1 and 2 hide the hint, and page 3, the fourth photo,
      // is the first one that shows it.
      if (position > 2) {
        activity.rlPhotoHint.setVisibility(View.VISIBLE);
      } else {
        activity.rlPhotoHint.setVisibility(View.GONE);
      }
    }
  }
}
