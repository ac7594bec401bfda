package com.branovia.xigua.ui.fragement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on to YuanfenFragement.onClick. The debouncing base ignores repeat clicks until the
 * first has been handled.
 */
class YuanfenConfirmClickListener extends DebouncingOnClickListener {
    final YuanfenFragement$$ViewBinder binder;
    final YuanfenFragement fragment;

    YuanfenConfirmClickListener( YuanfenFragement$$ViewBinder yuanfenFragementViewBinder,  YuanfenFragement yuanfenFragement) {
        this.binder = yuanfenFragementViewBinder;
        this.fragment = yuanfenFragement;
    }

    @Override
    public void doClick( View view) {
        this.fragment.onClick(view);
    }
}
