/*
 * Connects a QunLiaoActivity to its layout. bind looks up each required view by id, casts it into
 * the matching field of the target and puts a click listener on the stop view. unbind clears those
 * fields again. bind must run after the layout is set, because every lookup is required and fails
 * when its id is absent.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.branovia.xigua.R;

public class QunLiaoActivity$$ViewBinder<T extends QunLiaoActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the field in the error raised when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.iv_tu1, "field 'ivTu1'");
    target.ivTu1 = finder.castView(view, R.id.iv_tu1, "field 'ivTu1'");
    view = finder.findRequiredView(source, R.id.iv_tu2, "field 'ivTu2'");
    target.ivTu2 = finder.castView(view, R.id.iv_tu2, "field 'ivTu2'");
    view = finder.findRequiredView(source, R.id.iv_tu3, "field 'ivTu3'");
    target.ivTu3 = finder.castView(view, R.id.iv_tu3, "field 'ivTu3'");
    view = finder.findRequiredView(source, R.id.iv_tu4, "field 'ivTu4'");
    target.ivTu4 = finder.castView(view, R.id.iv_tu4, "field 'ivTu4'");
    view = finder.findRequiredView(source, R.id.iv_tu5, "field 'ivTu5'");
    target.ivTu5 = finder.castView(view, R.id.iv_tu5, "field 'ivTu5'");
    view = finder.findRequiredView(source, R.id.iv_tu6, "field 'ivTu6'");
    target.ivTu6 = finder.castView(view, R.id.iv_tu6, "field 'ivTu6'");
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi'");
    target.tvTishi = finder.castView(view, R.id.tv_tishi, "field 'tvTishi'");
    view = finder.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'onClick'");
    target.tvStop = finder.castView(view, R.id.tv_stop, "field 'tvStop'");
    // The view found for tv_stop gets the listener, built from this binder and the target.
    view.setOnClickListener(new QunLiaoClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listener set in bind stays on its view.
    target.ivTu1 = null;
    target.ivTu2 = null;
    target.ivTu3 = null;
    target.ivTu4 = null;
    target.ivTu5 = null;
    target.ivTu6 = null;
    target.tvTishi = null;
    target.tvStop = null;
  }
}
