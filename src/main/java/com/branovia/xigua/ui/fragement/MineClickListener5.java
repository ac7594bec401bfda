package com.branovia.xigua.ui.fragement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes clicks to MineFragement.onClick. The debouncing base ignores repeat clicks until the
 * first is handled.
 */
class MineClickListener5 extends DebouncingOnClickListener {
    final MineFragement$$ViewBinder binder;
    final MineFragement fragment;

    MineClickListener5( MineFragement$$ViewBinder mineFragementViewBinder,  MineFragement mineFragement) {
        this.binder = mineFragementViewBinder;
        this.fragment = mineFragement;
    }

    @Override
    public void doClick( View view) {
        this.fragment.onClick(view);
    }
}
