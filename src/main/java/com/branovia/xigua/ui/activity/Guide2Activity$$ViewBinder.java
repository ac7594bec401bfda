/*
 * Wires the phone-number screen into Guide2Activity. bind finds the number field and the Next and
 * guest buttons by id and stores them in the target's fields. It attaches a separate listener,
 * built from this binder and the target, to each button. unbind nulls the three fields.
 */
package com.branovia.xigua.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class Guide2Activity$$ViewBinder<T extends Guide2Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The EditText gets no listener; its text is read only when Next is tapped.
        view = finder.findRequiredView(source, R.id.et_shouji, "field 'etPhoneNumber'");
        target.etPhoneNumber = finder.castView(view, R.id.et_shouji, "field 'etPhoneNumber'");
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
        view.setOnClickListener(new Guide2NextClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_youke, "field 'tvYouke' and method 'onClick'");
        target.tvYouke = finder.castView(view, R.id.tv_youke, "field 'tvYouke'");
        view.setOnClickListener(new Guide2GuestClickListener(this, target));
    }


    @Override
    public void unbind(T target) {
        target.etPhoneNumber = null;
        target.tvNext = null;
        target.tvYouke = null;
    }
}
