/*
 * Debounced click handler for the back button that passes the view to
 * FeedbackActivity.onClick(View), where the iv_back id selects finish.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackBackClickListener extends DebouncingOnClickListener {
    final FeedbackActivity$$ViewBinder binder;
    final FeedbackActivity activity;

    FeedbackBackClickListener(FeedbackActivity$$ViewBinder binder, FeedbackActivity activity) {
        this.binder = binder;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        // The view is needed, because the same onClick also handles the submit button.
        this.activity.onClick(view);
    }
}
