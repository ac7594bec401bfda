/*
 * Opens a tapped profile photo in the gallery, but only for VIP users. Everyone else is shown the
 * VIP hint instead.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branovia.xigua.MyApp;

class PersonInfoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final PersonInfoActivity activity;

  PersonInfoItemClickListener(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (MyApp.getInstance().isVip()) {
      // The position and the adapter's full data list are passed together, so the gallery can
      // start at the tapped photo.
      activity.openGallery(position, adapter.getData());
    } else {
      activity.showVipHint();
    }
  }
}
