package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShinpinClickListener1 extends DebouncingOnClickListener {
    final ShinpinActivity$$ViewBinder binder;
    final ShinpinActivity activity;

    ShinpinClickListener1(ShinpinActivity$$ViewBinder binder, ShinpinActivity activity) {
        this.binder = binder;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
