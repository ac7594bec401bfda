package com.branovia.xigua.ui.fragement;

import android.support.v7.widget.RecyclerView;

class YuanfenScrollListener extends RecyclerView.m {
  final YuanfenFragement fragment;

  YuanfenScrollListener(YuanfenFragement yuanfenfragment) {
    super();
    fragment = yuanfenfragment;
  }

  // load the next page once scrolling stops on the last item
  @Override
  public void a(RecyclerView recyclerview, int i) {
    super.a(recyclerview, i);
    if (i == 0 && fragment.position + 1 == fragment.adapter.getItemCount() && !fragment.loading) {
      fragment.loading = true;
      fragment.page = 1 + fragment.page;
      fragment.loadData2();
    }
  }

  @Override
  public void a(RecyclerView recyclerview, int i, int j) {
    super.a(recyclerview, i, j);
    fragment.position = fragment.layoutManager.n();
  }
}
