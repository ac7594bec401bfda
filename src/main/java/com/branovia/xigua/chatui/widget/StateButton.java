/*
 * Button subclass with only the standard constructors, so it behaves as a plain Button; the two-
 * and three-argument ones let layouts inflate it.
 */
package com.branovia.xigua.chatui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 聊天输入栏的发送按钮，各状态的样子由布局里的背景决定。
 */
public class StateButton extends Button {

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
