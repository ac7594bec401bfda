package com.branovia.xigua.ui.fragement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes clicks to XinDongFragement.onClick. The debouncing base ignores repeat clicks until the
 * first has been handled.
 */
class XinDongClickListener3 extends DebouncingOnClickListener {
    final XinDongFragement$$ViewBinder binder;
    final XinDongFragement fragment;

    XinDongClickListener3( XinDongFragement$$ViewBinder xinDongFragementViewBinder,  XinDongFragement xinDongFragement) {
        this.binder = xinDongFragementViewBinder;
        this.fragment = xinDongFragement;
    }

    @Override
    public void doClick( View view) {
        this.fragment.onClick(view);
    }
}
