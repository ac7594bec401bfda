/*
 * Ties the soft keyboard to an EditText's focus, showing it when focus arrives and hiding it when
 * focus leaves, through the input method service.
 */
package com.branovia.xigua.chatui.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框得到焦点时弹出软键盘，失去焦点时收起。
 */
public class KeyboardWatcher implements View.OnFocusChangeListener {
    private InputMethodManager inputManager;

    private KeyboardWatcher(Activity activity) {
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 每次返回新的实例，不保存 Activity。
     */
    public static KeyboardWatcher getInstance(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    public KeyboardWatcher attachToEditText(EditText editText) {
        // A view holds only one focus listener, so this replaces any listener set before.
        editText.setOnFocusChangeListener(this);
        return this;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            inputManager.showSoftInput(v, 0);
        } else {
            // Uses the view's own window token, so hiding works for whichever view just lost
            // focus.
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
