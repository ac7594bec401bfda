/*
 * Wires the call screen's views into ShinpinActivity: seven views are stored in fields, and the
 * answer and hang-up icons also forward taps to the activity's onClick(View); unbind nulls those
 * seven fields.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.xigua.R;

public class ShinpinActivity$$ViewBinder<T extends com.branovia.xigua.ui.activity.ShinpinActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up one after another; a missing id, or a view whose type does not match its
   * field, aborts binding with the quoted description in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_spTu, "field 'ivSpTu'");
    target.ivSpTu = finder.castView(view, R.id.iv_spTu, "field 'ivSpTu'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'");
    target.tvDz = finder.castView(view, R.id.tv_dz, "field 'tvDz'");
    view = finder.findRequiredView(source, R.id.iv_jieting, "field 'ivJieting' and method 'onClick'");
    // The same view object is stored in ivJieting and given the listener, so hiding ivJieting
    // later also removes the tap target.
    target.ivJieting = finder.castView(view, R.id.iv_jieting, "field 'ivJieting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_guduan, "field 'ivGuduan' and method 'onClick'");
    target.ivGuduan = finder.castView(view, R.id.iv_guduan, "field 'ivGuduan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dh, "field 'llDh'");
    target.llDh = finder.castView(view, R.id.ll_dh, "field 'llDh'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
  }

  /**
   * Listeners are left on the views; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.ivSpTu = null;
    target.tvName = null;
    target.tvDz = null;
    target.ivJieting = null;
    target.ivGuduan = null;
    target.llDh = null;
    target.ivHead = null;
  }
}
