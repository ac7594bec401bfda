/*
 * Connects a TongzhiFragement to its layout by looking up the required recyclerview and
 * swipeLayout views and casting them into its two fields. A missing id throws during bind, unbind
 * sets both fields back to null, and no click listeners are attached.
 */
package com.branovia.xigua.ui.fragement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class TongzhiFragement$$ViewBinder<T extends TongzhiFragement> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mRecyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
    target.mSwipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'"), R.id.swipeLayout, "field 'mSwipeLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerview = null;
    target.mSwipeLayout = null;
  }
}
