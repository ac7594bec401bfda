/*
 * Binds TixianActivity's three amount labels and its gold input to fields and routes taps on them,
 * the back icon and the confirm button to the activity's onClick(View); unbind nulls the four
 * fields.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.xigua.R;

public class TixianActivity$$ViewBinder<T extends com.branovia.xigua.ui.activity.TixianActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The first missing or mistyped id stops binding, and the quoted description names which field
   * or method failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onClick'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The EditText gets a click listener too, so tapping it runs onClick, where the activity
    // clears the preset label selection.
    view = finder.findRequiredView(source, R.id.edt_gold, "field 'edtGold' and method 'onClick'");
    target.edtGold = finder.castView(view, R.id.edt_gold, "field 'edtGold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and confirm are bound only as click targets, so they have no field and nothing to clear
    // in unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.edtGold = null;
  }
}
