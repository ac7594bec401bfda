package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SousuClickListener4 extends DebouncingOnClickListener {
    final SousuActivity$$ViewBinder binder;
    final SousuActivity activity;

    SousuClickListener4(SousuActivity$$ViewBinder binder, SousuActivity activity) {
        this.binder = binder;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
