/*
 * Debounced click handler that passes the clicked view to AlbumActivity.onClick(View), where the
 * view's id tells the handler which control fired.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlbumBackClickListener extends DebouncingOnClickListener {
    final AlbumActivity$$ViewBinder binder;
    final AlbumActivity activity;

    AlbumBackClickListener(AlbumActivity$$ViewBinder binder, AlbumActivity activity) {
        this.binder = binder;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        // Passing the view matters, because onClick(View) is shared with the edit button.
        this.activity.onClick(view);
    }
}
