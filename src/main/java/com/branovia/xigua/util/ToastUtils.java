package com.branovia.xigua.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具类
 */
public class ToastUtils {

    private static Toast toast;

    public static void showToast(Context context, CharSequence text) {
        // A fragment whose screen has closed passes no context, and its toast is dropped.
        if (context == null) return;
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast.cancel();
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

}
