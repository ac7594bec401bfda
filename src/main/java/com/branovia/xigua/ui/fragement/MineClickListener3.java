package com.branovia.xigua.ui.fragement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on to MineFragement.onClick. The debouncing base ignores repeats until the first is
 * handled.
 */
class MineClickListener3 extends DebouncingOnClickListener {
    final MineFragement$$ViewBinder binder;
    final MineFragement fragment;

    MineClickListener3( MineFragement$$ViewBinder mineFragementViewBinder,  MineFragement mineFragement) {
        this.binder = mineFragementViewBinder;
        this.fragment = mineFragement;
    }

    @Override
    public void doClick( View view) {
        this.fragment.onClick(view);
    }
}
