/*
 * Binds the VIP purchase screen's thirteen views to fields on the target and attaches click
 * handling to five views. Each lookup uses findRequiredView, which fails with the quoted
 * description when the layout lacks the id, and castView, which fits the view to the field's type.
 * The three plan rows, the pay button and the back icon all forward to the target's single
 * onClick(View). They pass the tapped view so that method can switch on its id. unbind clears the
 * thirteen fields and nothing else.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.xigua.R;

// Generated code from Butter Knife. Do not modify!
public class PayVipActivity$$ViewBinder<T extends PayVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onClick'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // one quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the tapped view; onClick switches on its id, here ll_one, and sets the selected
        // plan to index 0.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onClick'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onClick'");
    target.llThree = finder.castView(view, R.id.ll_three, "field 'llThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nine text views from here on only receive text and get no listeners, so their messages
    // name no method.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price_1, "field 'tvPrice1'");
    target.tvPrice1 = finder.castView(view, R.id.tv_price_1, "field 'tvPrice1'");
    view = finder.findRequiredView(source, R.id.tv_hint_one, "field 'tvHintOne'");
    target.tvHintOne = finder.castView(view, R.id.tv_hint_one, "field 'tvHintOne'");
    view = finder.findRequiredView(source, R.id.tv_title_two, "field 'tvTitleTwo'");
    target.tvTitleTwo = finder.castView(view, R.id.tv_title_two, "field 'tvTitleTwo'");
    view = finder.findRequiredView(source, R.id.tv_price_2, "field 'tvPrice2'");
    target.tvPrice2 = finder.castView(view, R.id.tv_price_2, "field 'tvPrice2'");
    view = finder.findRequiredView(source, R.id.tv_hint_two, "field 'tvHintTwo'");
    target.tvHintTwo = finder.castView(view, R.id.tv_hint_two, "field 'tvHintTwo'");
    view = finder.findRequiredView(source, R.id.tv_title_three, "field 'tvTitleThree'");
    target.tvTitleThree = finder.castView(view, R.id.tv_title_three, "field 'tvTitleThree'");
    view = finder.findRequiredView(source, R.id.tv_price_3, "field 'tvPrice3'");
    target.tvPrice3 = finder.castView(view, R.id.tv_price_3, "field 'tvPrice3'");
    view = finder.findRequiredView(source, R.id.tv_hint_three, "field 'tvHintThree'");
    target.tvHintThree = finder.castView(view, R.id.tv_hint_three, "field 'tvHintThree'");
    // The back icon has a handler but no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.btnPay = null;
    target.tvTitle = null;
    target.tvPrice1 = null;
    target.tvHintOne = null;
    target.tvTitleTwo = null;
    target.tvPrice2 = null;
    target.tvHintTwo = null;
    target.tvTitleThree = null;
    target.tvPrice3 = null;
    target.tvHintThree = null;
  }
}
