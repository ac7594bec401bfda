package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TixianClickListener5 extends DebouncingOnClickListener {
    final TixianActivity$$ViewBinder binder;
    final TixianActivity activity;

    TixianClickListener5(TixianActivity$$ViewBinder binder, TixianActivity activity) {
        this.binder = binder;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
