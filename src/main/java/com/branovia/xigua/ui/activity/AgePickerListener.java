package com.branovia.xigua.ui.activity;

import cn.qqtheme.framework.picker.NumberPicker;

class AgePickerListener extends NumberPicker.OnNumberPickListener {
    final SetInfoActivity activity;

    AgePickerListener(SetInfoActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onNumberPicked(int index, Number item) {
        activity.age = item.intValue() + "";
        activity.tvAge.setText(activity.age);
    }
}
