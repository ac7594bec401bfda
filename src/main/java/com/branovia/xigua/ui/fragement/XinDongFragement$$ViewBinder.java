/*
 * Connects an XinDongFragement to its layout. It looks up the like, unlike and iv_xq image views
 * and the card slide panel by id, and stores all four in the fragment's fields. It also gives the
 * three image views debouncing listeners that call the fragment's onClick. A missing view throws
 * during bind, and unbind nulls the four fields but leaves the listeners attached.
 */
package com.branovia.xigua.ui.fragement;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.xigua.R;
import com.branovia.xigua.ui.widget.CardSlidePanel;

public class XinDongFragement$$ViewBinder<T extends XinDongFragement> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_unlike, "field 'ivUnlike' and method 'onClick'");
    target.ivUnlike = finder.castView(view, R.id.iv_unlike, "field 'ivUnlike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The slide panel is stored only and gets no click listener.
    target.slidePanel = finder.castView(finder.findRequiredView(source, R.id.image_slide_panel, "field 'slidePanel'"), R.id.image_slide_panel, "field 'slidePanel'");
    view = finder.findRequiredView(source, R.id.iv_xq, "field 'ivXq' and method 'onClick'");
    target.ivXq = finder.castView(view, R.id.iv_xq, "field 'ivXq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivUnlike = null;
    target.ivLike = null;
    target.slidePanel = null;
    target.ivXq = null;
  }
}
