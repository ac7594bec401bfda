package com.branovia.xigua.ui.fragement;

import android.support.v7.widget.RecyclerView;

class LiaotianScrollListener extends RecyclerView.m {
  final LiaotianMessageFragement fragment;

  LiaotianScrollListener(LiaotianMessageFragement liaotianmessagefragment) {
    super();
    fragment = liaotianmessagefragment;
  }

  // load the next page once scrolling stops on the last item
  @Override
  public void a(RecyclerView recyclerview, int i) {
    super.a(recyclerview, i);
    if (i == 0 && fragment.position + 1 == fragment.adapter.getItemCount() && !fragment.loadMoreBlocked && !fragment.requested) {
      fragment.requested = true;
      fragment.page = 1 + fragment.page;
      fragment.loadMessages();

    }
  }

  @Override
  public void a(RecyclerView recyclerview, int i, int j) {
    super.a(recyclerview, i, j);
    fragment.position = fragment.layoutManager.n();
  }
}
