/*
 * Wires the picker screen's recycler view, cancel icon and title to fields on the target, routes
 * taps on the cancel icon to its no-argument onClick, and has unbind clear the same three fields.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.xigua.R;

// Generated code from Butter Knife. Do not modify!
public class JuzhudiActivity$$ViewBinder<T extends JuzhudiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    // The message names both a field and a method because this one view feeds a field and a click
    // handler; findRequiredView fails with that message if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerview = null;
    target.ivCancel = null;
    target.title = null;
  }
}
