/*
 * Coordinates the chat input bar: the emoji and plus buttons switch one bottom panel between pages
 * 0 and 1 of its ViewPager, a tap on the field swaps the panel for the keyboard, and send posts
 * the typed text on EventBus. The bind methods only store views and attach this object as
 * listener, and build must run last because it reads the panel, the field and both buttons. Around
 * each swap the content area is pinned at its current height and released 200 ms later so the list
 * does not jump while the window resizes.
 */
package com.branovia.xigua.chatui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.branovia.xigua.bean.MessageEvent;
import com.branovia.xigua.chatui.enity.MessageInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天输入栏：表情按钮和加号按钮在输入框下方打开表情页（第 0 页）或功能页（第 1 页），
 * 点输入框收起面板、弹出键盘；有文字时显示发送按钮，发送时发出 MessageEvent(1001, 消息)。
 * 用法：ChatInputPanel.with(activity).setEmotionView(..).bindToViewPager(..)....build()
 */
public class ChatInputPanel implements View.OnClickListener, View.OnTouchListener, TextWatcher {
    private static final int PAGE_EMOTION = 0;
    private static final int PAGE_FUNCTION = 1;

    private Activity activity;
    private InputMethodManager inputManager;
    private View emotionView;
    private ViewPager viewPager;
    private View contentView;
    private EditText editText;
    private View emotionButton;
    private View addButton;
    private View sendButton;
    /**
     * True while the content area's height is pinned; savedHeight and savedWeight keep its layout
     * values to put back.
     */
    private boolean contentLocked;
    private int savedHeight;
    private float savedWeight;

    private ChatInputPanel(Activity activity) {
        this.activity = activity;
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ChatInputPanel with(Activity activity) {
        return new ChatInputPanel(activity);
    }

    /**
     * 输入框下方装着 ViewPager 的面板。
     */
    public ChatInputPanel setEmotionView(View emotionView) {
        this.emotionView = emotionView;
        return this;
    }

    public ChatInputPanel bindToViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    /**
     * 消息列表所在的区域，键盘和面板互相切换时暂时固定它的高度，避免列表跳动。
     */
    public ChatInputPanel bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public ChatInputPanel bindToEditText(EditText editText) {
        this.editText = editText;
        editText.requestFocus();
        editText.setOnTouchListener(this);
        editText.addTextChangedListener(this);
        return this;
    }

    public ChatInputPanel bindToEmotionButton(View emotionButton) {
        this.emotionButton = emotionButton;
        emotionButton.setOnClickListener(this);
        return this;
    }

    public ChatInputPanel bindToAddButton(View addButton) {
        this.addButton = addButton;
        addButton.setOnClickListener(this);
        return this;
    }

    public ChatInputPanel bindToSendButton(View sendButton) {
        this.sendButton = sendButton;
        sendButton.setOnClickListener(this);
        return this;
    }

    public ChatInputPanel build() {
        // ADJUST_RESIZE shrinks the window when the keyboard shows, which the height pinning works
        // against; STATE_HIDDEN keeps the keyboard closed on entry.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Starts with the panel hidden and the send/plus state matching any preset text; every
        // bound view must be set before this call or it fails with a NullPointerException.
        hideSoftInput();
        emotionView.setVisibility(View.GONE);
        updateSendButton();
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == emotionButton) {
            togglePanel(PAGE_EMOTION);
        } else if (v == addButton) {
            togglePanel(PAGE_FUNCTION);
        } else if (v == sendButton) {
            send();
        }
    }

    /**
     * 面板已打开在这一页时收起面板、弹出键盘；否则打开面板到这一页并收起键盘。
     */
    private void togglePanel(int page) {
        // With the panel open on page 0, the plus button moves it to page 1 and keeps it open; the
        // emoji button while page 0 shows closes it and brings up the keyboard.
        if (emotionView.getVisibility() == View.VISIBLE && viewPager.getCurrentItem() == page) {
            lockContentHeight();
            emotionView.setVisibility(View.GONE);
            showSoftInput();
            unlockContentHeightDelayed();
        } else {
            // The page switches without animation, and the height is pinned before the keyboard
            // hides so the resize cannot stretch the list.
            viewPager.setCurrentItem(page, false);
            lockContentHeight();
            hideSoftInput();
            emotionView.setVisibility(View.VISIBLE);
            unlockContentHeightDelayed();
        }
    }

    private void send() {
        String text = editText.getText().toString();
        // Whitespace-only text is not sent, but other text is sent as typed, spaces included.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // 打字发的消息不回答问题，用发送时间作新的编号
        MessageInfo messageInfo = new MessageInfo(String.valueOf(System.currentTimeMillis()), 0, text);
        EventBus.getDefault().post(new MessageEvent<MessageInfo>(1001, messageInfo));
        // Clearing the field triggers afterTextChanged, which swaps the send button back to the
        // plus button.
        editText.setText("");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a finger lift while the panel is open swaps the panel for the keyboard.
        if (event.getAction() == MotionEvent.ACTION_UP && emotionView.getVisibility() == View.VISIBLE) {
            lockContentHeight();
            emotionView.setVisibility(View.GONE);
            showSoftInput();
            unlockContentHeightDelayed();
        }
        // Returns false so the EditText still handles the touch itself, placing the cursor and
        // taking focus.
        return false;
    }

    private void showSoftInput() {
        editText.requestFocus();
        inputManager.showSoftInput(editText, 0);
    }

    private void hideSoftInput() {
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 消息区在 LinearLayout 里按 weight 分高度时，把它暂时固定成现在的高度。
     */
    private void lockContentHeight() {
        // The contentLocked check stops a second lock from overwriting the saved values before the
        // delayed unlock runs; parents other than LinearLayout are left alone.
        if (contentLocked || !(contentView.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        savedHeight = params.height;
        savedWeight = params.weight;
        params.height = contentView.getHeight();
        // Weight 0 with the measured pixel height fixes the size: height 0 with weight 1 becomes,
        // say, height 1200 with weight 0 until restored.
        params.weight = 0f;
        contentView.setLayoutParams(params);
        contentLocked = true;
    }

    private void unlockContentHeightDelayed() {
        // Posted on the field's view, so the restore runs on the UI thread and gives the window
        // 200 ms to resize first.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!contentLocked) {
                    return;
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                params.height = savedHeight;
                params.weight = savedWeight;
                contentView.setLayoutParams(params);
                contentLocked = false;
            }
        }, 200L);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSendButton();
    }

    /**
     * 有文字时显示发送按钮，没有时显示加号按钮。
     */
    private void updateSendButton() {
        // Counts spaces too, so "  " shows the send button although send then ignores it.
        boolean hasText = editText.getText().length() > 0;
        sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        addButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }
}
