package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlbumClickListener2 extends DebouncingOnClickListener {
    final AlbumActivity$$ViewBinder binder;
    final AlbumActivity activity;

    AlbumClickListener2(AlbumActivity$$ViewBinder binder, AlbumActivity activity) {
        this.binder = binder;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
