/*
 * A PopupWindow preset to full screen width and content height, focusable and with a transparent
 * background.
 */
package com.branovia.xigua.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 从底部弹出的窗口：宽度占满屏幕，高度随内容。内容由调用者 setContentView 设置，
 * 再用 showAtLocation(view, Gravity.BOTTOM, 0, 0) 显示。
 */
public class BottomPopupWindow extends PopupWindow {

    public BottomPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 在显示前就可获得焦点，弹窗里的输入框才能弹出键盘
        setFocusable(true);
        // Color 0 is fully transparent, so only the content view is visible.
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
