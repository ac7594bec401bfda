/*
 * Binds SousuActivity's back icon, done label and three choice labels to fields, and makes all
 * five forward taps to the one onClick(View), which tells them apart by view id.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.xigua.R;

public class SousuActivity$$ViewBinder<T extends com.branovia.xigua.ui.activity.SousuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: if source lacks one, binding stops there with an error naming the
   * field and method, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Debounced by ButterKnife, so two rapid taps on back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wancheng, "field 'tvWancheng' and method 'onClick'");
    target.tvWancheng = finder.castView(view, R.id.tv_wancheng, "field 'tvWancheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvAge is both a display field, written by initViews and onActivityResult, and a tap target
    // that opens a picker.
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onClick'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_didian, "field 'tvDidian' and method 'onClick'");
    target.tvDidian = finder.castView(view, R.id.tv_didian, "field 'tvDidian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shengao, "field 'tvShengao' and method 'onClick'");
    target.tvShengao = finder.castView(view, R.id.tv_shengao, "field 'tvShengao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the five fields; the listeners still reference target until the views are gone.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvWancheng = null;
    target.tvAge = null;
    target.tvDidian = null;
    target.tvShengao = null;
  }
}
