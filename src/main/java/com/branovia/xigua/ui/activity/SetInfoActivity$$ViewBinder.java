/*
 * Connects a SetInfoActivity to its layout. bind stores the avatar, name and age views and
 * attaches a separate click listener to each of the avatar, back, save, age row and tixian row
 * views. unbind clears the three stored fields.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.branovia.xigua.R;

public class SetInfoActivity$$ViewBinder<T extends SetInfoActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The avatar view is both stored and clickable, so the same view gets a field and a listener.
    view = finder.findRequiredView(source, R.id.iv_head_pic, "field 'ivHeadPic' and method 'onClick'");
    target.ivHeadPic = finder.castView(view, R.id.iv_head_pic, "field 'ivHeadPic'");
    view.setOnClickListener(new SetInfoAvatarClickListener(this,target));
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    // These four views are found only to attach listeners, so unbind has nothing of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new SetInfoBackClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new SetInfoSaveClickListener(this,target));
    view = finder.findRequiredView(source, R.id.rl_age, "method 'onClick'");
    view.setOnClickListener(new SetInfoAgeClickListener(this,target));
    view = finder.findRequiredView(source, R.id.rl_tixian, "method 'onClick'");
    view.setOnClickListener(new SetInfoTixianClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.ivHeadPic = null;
    target.edtName = null;
    target.tvAge = null;
  }
}
