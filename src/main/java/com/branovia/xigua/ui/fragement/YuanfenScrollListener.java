/*
 * Drives YuanfenFragement's endless grid. onScrolled stores the layout manager's last visible
 * position on the fragment. When scrolling comes to rest with that position on the final card and
 * loading is clear, the listener sets loading, raises page and calls loadList.
 * YuanfenRequestCallback clears loading and lowers page again after a failed request.
 */
package com.branovia.xigua.ui.fragement;

import android.support.v7.widget.RecyclerView;

class YuanfenScrollListener extends RecyclerView.OnScrollListener {
  final YuanfenFragement fragment;

  YuanfenScrollListener(YuanfenFragement yuanfenfragment) {
    super();
    fragment = yuanfenfragment;
  }

  // load the next page once scrolling stops on the last item
  @Override
  public void onScrollStateChanged(RecyclerView recyclerview, int newState) {
    super.onScrollStateChanged(recyclerview, newState);
    // Example: with 20 cards, position 19 must be the last visible one. loading is set before the
    // call so a repeated idle event does not request the page twice.
    if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.lastVisiblePosition + 1 == fragment.adapter.getItemCount() && !fragment.loading) {
      fragment.loading = true;
      fragment.page = 1 + fragment.page;
      fragment.loadList();
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
    super.onScrolled(recyclerview, dx, dy);
    fragment.lastVisiblePosition = fragment.layoutManager.findLastVisibleItemPosition();
  }
}
