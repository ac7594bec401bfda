/*
 * Wires the profile screen into Guide3Activity. bind looks up the name and age fields, the Next
 * button and the location label by id, and casts each into the target's field. The last two also
 * get listeners built from this binder and the target. unbind nulls all four fields.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class Guide3Activity$$ViewBinder<T extends Guide3Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_age, "field 'etAge'");
        target.etAge = finder.castView(view, R.id.et_age, "field 'etAge'");
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
        view.setOnClickListener(new Guide3NextClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_didian, "field 'tvDidian' and method 'onClick'");
        target.tvDidian = finder.castView(view, R.id.tv_didian, "field 'tvDidian'");
        // The name and age fields are plain bindings; their text is read only when Next is tapped.
        view.setOnClickListener(new Guide3LocationClickListener(this, target));
    }


    @Override
    public void unbind(T target) {
        target.etName = null;
        target.etAge = null;
        target.tvNext = null;
        target.tvDidian = null;
    }
}
