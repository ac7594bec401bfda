/*
 * Wires the gender screen's views into Guide1Activity. bind looks up each required view by id and
 * casts it into the target's field. It also gives the two row layouts click listeners built from
 * this binder and the target. unbind clears the same four fields.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class Guide1Activity$$ViewBinder<T extends Guide1Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_nan, "field 'tvNan'");
        target.tvNan = finder.castView(view, R.id.tv_nan, "field 'tvNan'");
        view = finder.findRequiredView(source, R.id.ll_nan, "field 'llNan' and method 'onClick'");
        target.llNan = finder.castView(view, R.id.ll_nan, "field 'llNan'");
        // Only the two LinearLayout rows get listeners; the text labels are bound as fields alone.
        view.setOnClickListener(new Guide1MaleClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_nv, "field 'tvNv'");
        target.tvNv = finder.castView(view, R.id.tv_nv, "field 'tvNv'");
        view = finder.findRequiredView(source, R.id.ll_nv, "field 'llNv' and method 'onClick'");
        target.llNv = finder.castView(view, R.id.ll_nv, "field 'llNv'");
        view.setOnClickListener(new Guide1FemaleClickListener(this, target));
    }


    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views once it is unbound.
        target.tvNan = null;
        target.llNan = null;
        target.tvNv = null;
        target.llNv = null;
    }
}
