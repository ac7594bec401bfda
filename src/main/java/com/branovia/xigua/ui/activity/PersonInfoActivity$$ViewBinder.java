/*
 * Connects a PersonInfoActivity's annotated view fields and click targets to the views of an
 * inflated layout, and later releases those fields. bind looks up each id through the Finder. It
 * casts each of fifteen views into its matching field on the target. It then attaches a separate
 * listener object, built from this binder and the target, to each of ten clickable views. unbind
 * clears the fifteen view fields and leaves the listeners on their views.
 */
package com.branovia.xigua.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.branovia.xigua.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the quoted field or method, if the id is absent from
   * source. A layout missing any of these views therefore stops binding at that call: fields
   * assigned before it stay set, and later ones are never assigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One untyped local is reused for every lookup, because each cast result goes straight into
    // its typed field on the target.
    View view;
    view = finder.findRequiredView(source, R.id.find_banner, "field 'findBanner'");
    // castView returns the found View as the field's declared type, BGABanner here. A view of
    // another class under this id raises a ClassCastException when it is assigned.
    target.findBanner = finder.castView(view, R.id.find_banner, "field 'findBanner'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_terms, "field 'tvTerms'");
    target.tvTerms = finder.castView(view, R.id.tv_terms, "field 'tvTerms'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rcl_info, "field 'rclInfo'");
    target.rclInfo = finder.castView(view, R.id.rcl_info, "field 'rclInfo'");
    view = finder.findRequiredView(source, R.id.rcl_sphoto, "field 'rclSphoto'");
    target.rclSphoto = finder.castView(view, R.id.rcl_sphoto, "field 'rclSphoto'");
    view = finder.findRequiredView(source, R.id.rl_info, "field 'rlInfo'");
    target.rlInfo = finder.castView(view, R.id.rl_info, "field 'rlInfo'");
    view = finder.findRequiredView(source, R.id.rcl_like, "field 'rclLike'");
    target.rclLike = finder.castView(view, R.id.rcl_like, "field 'rclLike'");
    view = finder.findRequiredView(source, R.id.tv_req, "field 'tvReq'");
    target.tvReq = finder.castView(view, R.id.tv_req, "field 'tvReq'");
    view = finder.findRequiredView(source, R.id.tv_online, "field 'tvOnline'");
    target.tvOnline = finder.castView(view, R.id.tv_online, "field 'tvOnline'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.rl_photo_hint, "field 'rlPhotoHint'");
    target.rlPhotoHint = finder.castView(view, R.id.rl_photo_hint, "field 'rlPhotoHint'");
    // From here on the lookups only wire click handling, so the description names the method
    // rather than a field, and nothing is stored on the target for these ten views.
    view = finder.findRequiredView(source, R.id.iv_like, "method 'onClick'");
    // Each listener gets both this binder and the target. The ten listener classes are all
    // distinct, one per view id.
    view.setOnClickListener(new PersonInfoLikeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_chat, "method 'onClick'");
    view.setOnClickListener(new PersonInfoChatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_gift, "method 'onClick'");
    view.setOnClickListener(new PersonInfoGiftClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_next, "method 'onClick'");
    view.setOnClickListener(new PersonInfoNextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_video, "method 'onClick'");
    view.setOnClickListener(new PersonInfoVideoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_say, "method 'onClick'");
    view.setOnClickListener(new PersonInfoGreetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_reward, "method 'onClick'");
    view.setOnClickListener(new PersonInfoRewardClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new PersonInfoBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_pay_cancel, "method 'onClick'");
    view.setOnClickListener(new PersonInfoCloseVipHintClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_topay, "method 'onClick'");
    view.setOnClickListener(new PersonInfoBuyVipClickListener(this, target));
  }

  /**
   * Nulls the same fifteen fields that bind assigned, in the same order, so the activity stops
   * holding them. The click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.findBanner = null;
    target.tvName = null;
    target.tvTerms = null;
    target.ivSex = null;
    target.tvStatus = null;
    target.tvAge = null;
    target.tvAddress = null;
    target.rclInfo = null;
    target.rclSphoto = null;
    target.rlInfo = null;
    target.rclLike = null;
    target.tvReq = null;
    target.tvOnline = null;
    target.tvContact = null;
    target.rlPhotoHint = null;
  }
}
