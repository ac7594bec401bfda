/*
 * Connects FeedbackActivity to its layout: bind fills the input and counter fields, then gives the
 * back and submit buttons their listeners, and unbind drops the two view references.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.branovia.xigua.R;

/**
 * Back and submit each get their own listener class, and both call onClick(View), which switches
 * on the id.
 */
public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each field is first looked up, then cast, so a missing id or a view of the wrong type throws
    // here instead of failing later in the activity.
    view = finder.findRequiredView(source, R.id.edt_feed_content, "field 'edtFeedContent'");
    target.edtFeedContent = finder.castView(view, R.id.edt_feed_content, "field 'edtFeedContent'");
    view = finder.findRequiredView(source, R.id.tv_feed_num, "field 'tvFeedNum'");
    target.tvFeedNum = finder.castView(view, R.id.tv_feed_num, "field 'tvFeedNum'");
    // The two click views are not stored in fields; only their listeners keep a reference to the
    // target.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new FeedbackBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new FeedbackSubmitClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Nulling these means the target no longer holds the views after unbind; the click listeners
    // are left as they are.
    target.edtFeedContent = null;
    target.tvFeedNum = null;
  }
}
