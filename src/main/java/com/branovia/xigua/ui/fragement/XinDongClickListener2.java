package com.branovia.xigua.ui.fragement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on to XinDongFragement.onClick. The debouncing base ignores repeat clicks until the
 * first has been handled.
 */
class XinDongClickListener2 extends DebouncingOnClickListener {
    final XinDongFragement$$ViewBinder binder;
    final XinDongFragement fragment;

    XinDongClickListener2( XinDongFragement$$ViewBinder xinDongFragementViewBinder,  XinDongFragement xinDongFragement) {
        this.binder = xinDongFragementViewBinder;
        this.fragment = xinDongFragement;
    }

    @Override
    public void doClick( View view) {
        this.fragment.onClick(view);
    }
}
