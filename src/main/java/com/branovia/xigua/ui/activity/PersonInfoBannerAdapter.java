/*
 * Binds each banner page on the profile screen to a head image, loaded with Glide into the page's
 * ImageView.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.branovia.xigua.MyApp;
import com.branovia.xigua.bean.PersonInfo;

class PersonInfoBannerAdapter implements BGABanner.Adapter {
  final PersonInfoActivity activity;

  PersonInfoBannerAdapter(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
    // Each banner model must be a HeadImgsBean and each page view an ImageView, or the casts
    // throw.
    PersonInfo.DataBean.HeadImgsBean headImgsBean = (PersonInfo.DataBean.HeadImgsBean) model;
    // The application context ties the load to the app's lifetime rather than the activity's;
    // dontAnimate turns off Glide's fade-in.
    Glide.with(MyApp.getInstance().getApplicationContext()).load(headImgsBean.picImg).dontAnimate().into((ImageView) view);
  }
}
