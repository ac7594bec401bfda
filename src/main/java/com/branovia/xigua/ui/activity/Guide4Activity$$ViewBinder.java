/*
 * Wires the question screen into Guide4Activity. bind looks up the avatar image, three text views,
 * the skip label and the RecyclerView by id, and stores each in the target's field. unbind nulls
 * all six fields. Only the skip label gets a click listener here, built from this binder and the
 * target.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class Guide4Activity$$ViewBinder<T extends Guide4Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tv_laiyuan, "field 'tvLaiyuan'");
        target.tvLaiyuan = finder.castView(view, R.id.tv_laiyuan, "field 'tvLaiyuan'");
        view = finder.findRequiredView(source, R.id.tv_qm, "field 'tvQm'");
        target.tvQm = finder.castView(view, R.id.tv_qm, "field 'tvQm'");
        view = finder.findRequiredView(source, R.id.tv_tg, "field 'tvTg' and method 'onClick'");
        target.tvTg = finder.castView(view, R.id.tv_tg, "field 'tvTg'");
        // The RecyclerView is a plain field here; its item clicks go through the adapter's
        // listener set in the activity.
        view.setOnClickListener(new Guide4ClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_wt, "field 'tvWt'");
        target.tvWt = finder.castView(view, R.id.tv_wt, "field 'tvWt'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    }


    @Override
    public void unbind(T target) {
        target.ivHead = null;
        target.tvLaiyuan = null;
        target.tvQm = null;
        target.tvTg = null;
        target.tvWt = null;
        target.mRecyclerview = null;
    }
}
