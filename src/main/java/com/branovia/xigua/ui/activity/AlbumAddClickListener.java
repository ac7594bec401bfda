/*
 * Debounced click handler that sends a click to AlbumActivity.onClick() with no argument, so the
 * view that fired is not passed on.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlbumAddClickListener extends DebouncingOnClickListener {
    final AlbumActivity$$ViewBinder binder;
   final AlbumActivity activity;

    AlbumAddClickListener(AlbumActivity$$ViewBinder binder, AlbumActivity activity) {
        this.binder = binder;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        // This is the no-argument overload, unlike the back and edit listeners, which call
        // onClick(View).
        this.activity.onClick();
    }
}
