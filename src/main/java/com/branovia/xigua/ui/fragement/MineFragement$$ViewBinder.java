/*
 * Connects a MineFragement to its inflated layout. bind looks up each required view by id and
 * stores ten of them in the fragment's package-visible fields. It attaches debouncing click
 * listeners to seven views, and each listener forwards to the fragment's single onClick. The head
 * picture is both stored and clickable, while the six row containers are clickable but never
 * stored. unbind nulls the ten fields again and leaves the click listeners on the views.
 */
package com.branovia.xigua.ui.fragement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.xigua.R;

public class MineFragement$$ViewBinder<T extends MineFragement> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description string if the id is absent from source, so a
    // layout that lacks any of these views fails at bind time rather than with a later null
    // pointer.
    view = finder.findRequiredView(source, R.id.iv_head_pic, "field 'ivHeadPic' and method 'onClick'");
    target.ivHeadPic = finder.castView(view, R.id.iv_head_pic, "field 'ivHeadPic'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // only one screen; the clicked view still reaches onClick, which picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.ivVip = finder.castView(finder.findRequiredView(source, R.id.iv_vip, "field 'ivVip'"), R.id.iv_vip, "field 'ivVip'");
    target.ivSex = finder.castView(finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'"), R.id.iv_sex, "field 'ivSex'");
    target.tvAge = finder.castView(finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'"), R.id.tv_age, "field 'tvAge'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.rclAlbum = finder.castView(finder.findRequiredView(source, R.id.rcl_album, "field 'rclAlbum'"), R.id.rcl_album, "field 'rclAlbum'");
    target.ivSeeThree = finder.castView(finder.findRequiredView(source, R.id.iv_see_three, "field 'ivSeeThree'"), R.id.iv_see_three, "field 'ivSeeThree'");
    target.ivSeeTwo = finder.castView(finder.findRequiredView(source, R.id.iv_see_two, "field 'ivSeeTwo'"), R.id.iv_see_two, "field 'ivSeeTwo'");
    target.ivSeeOne = finder.castView(finder.findRequiredView(source, R.id.iv_see_one, "field 'ivSeeOne'"), R.id.iv_see_one, "field 'ivSeeOne'");
    // Views that only need a listener are looked up but not kept, which is why unbind has no
    // fields to clear for them.
    view = finder.findRequiredView(source, R.id.ll_pay_vip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_material, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_require, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_eye, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_album, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields lets the fragment drop its references to the destroyed view hierarchy; any
   * use of these fields after this point sees null.
   */
  @Override public void unbind(T target) {
    target.ivHeadPic = null;
    target.tvName = null;
    target.ivVip = null;
    target.ivSex = null;
    target.tvAge = null;
    target.tvStatus = null;
    target.rclAlbum = null;
    target.ivSeeThree = null;
    target.ivSeeTwo = null;
    target.ivSeeOne = null;
  }
}
