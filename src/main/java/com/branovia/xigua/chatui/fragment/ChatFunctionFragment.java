/*
 * Builds in code a white horizontal row of two coloured square buttons for video and voice calls;
 * a tap only posts an EventBus event and leaves the call itself to whoever subscribes.
 */
package com.branovia.xigua.chatui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branovia.xigua.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能面板：视频通话发出 MessageEvent(1002)，语音通话发出 MessageEvent(1003)，由 ChatActivity 处理。
 */
public class ChatFunctionFragment extends Fragment implements View.OnClickListener {
    private TextView tvVideo;
    private TextView tvVoice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 16 dp of padding on every side, converted to pixels for the current screen.
        int padding = dp(16);
        root.setPadding(padding, padding, padding, padding);
        tvVideo = createItem("视频通话", 0xFFFF7A9C);
        tvVoice = createItem("语音通话", 0xFF5AA9E6);
        root.addView(tvVideo);
        root.addView(tvVoice);
        return root;
    }

    private TextView createItem(String text, int color) {
        TextView item = new TextView(getActivity());
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(color);
        // 72 dp squares with a 16 dp gap to the right of each one, the last included.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(72), dp(72));
        params.rightMargin = dp(16);
        item.setLayoutParams(params);
        item.setOnClickListener(this);
        return item;
    }

    /**
     * Converts dp to pixels with the screen density and truncates; at density 2.75, 16 dp gives 44
     * px and 72 dp gives 198 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        // Compared by identity with the two views made in onCreateView; the payload is empty
        // because the code alone says what to do.
        if (v == tvVideo) {
            EventBus.getDefault().post(new MessageEvent<String>(1002, ""));
        } else if (v == tvVoice) {
            EventBus.getDefault().post(new MessageEvent<String>(1003, ""));
        }
    }
}
