/*
 * Connects a RequireActivity to its layout. bind fills the text field and counter fields and puts
 * click listeners on the back and save views; unbind clears the two fields.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.branovia.xigua.R;

public class RequireActivity$$ViewBinder<T extends RequireActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_require_content, "field 'edtRequireContent'");
    target.edtRequireContent = finder.castView(view, R.id.edt_require_content, "field 'edtRequireContent'");
    view = finder.findRequiredView(source, R.id.tv_require_num, "field 'tvRequireNum'");
    target.tvRequireNum = finder.castView(view, R.id.tv_require_num, "field 'tvRequireNum'");
    // The back and save views are looked up only for their listeners, so they are not stored on
    // the target.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new RequireBackClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new RequireSaveClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.edtRequireContent = null;
    target.tvRequireNum = null;
  }
}
