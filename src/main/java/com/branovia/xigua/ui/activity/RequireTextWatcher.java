/*
 * Keeps the requirement text counter up to date and records whether the input is within 200
 * characters.
 */
package com.branovia.xigua.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.branovia.xigua.R;

class RequireTextWatcher implements TextWatcher {
  final RequireActivity activity;

  RequireTextWatcher(RequireActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The counter shows the full current length after every edit.
    activity.tvRequireNum.setText("" + s.length());
    // The limit is inclusive: 200 characters stays black and valid, while 201 turns the counter
    // red and sets withinLimit to false for the activity to check.
    if (s.length() > 200) {
      activity.tvRequireNum.setTextColor(Color.RED);
      activity.withinLimit = false;
    } else {
      activity.tvRequireNum.setTextColor(activity.getResources().getColor(R.color.black_title));
      activity.withinLimit = true;
    }
  }
}
