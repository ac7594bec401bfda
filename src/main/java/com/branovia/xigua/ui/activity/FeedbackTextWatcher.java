/*
 * Keeps the feedback character counter in step with the text box, showing the current length and
 * recolouring it once the limit is passed.
 */
package com.branovia.xigua.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.branovia.xigua.R;

class FeedbackTextWatcher implements TextWatcher {
  final FeedbackActivity activity;

  FeedbackTextWatcher(FeedbackActivity activity) {
    this.activity = activity;
  }

  public void afterTextChanged(Editable editable) {
  }

  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  /**
   * Runs on every edit and uses the full text length, not the size of the change, so 201
   * characters shows "201" in red and 200 shows "200" in black_title.
   */
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    this.activity.tvFeedNum.setText("" + text.length());
    // red once the text is longer than 200 characters
    if(text.length() > 200)
      this.activity.tvFeedNum.setTextColor(Color.RED);
    else
      this.activity.tvFeedNum.setTextColor(this.activity.getResources().getColor(R.color.black_title));
  }
}
