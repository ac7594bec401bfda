/*
 * Binds ChatActivity's view fields and click handlers to the views found in source. Each id is
 * looked up with findRequiredView, cast to the field's type and stored on the target. Four views
 * get debouncing listeners that all forward to ChatActivity.onClick, which is why that method
 * switches on the view id. ButterKnife.bind in ChatActivity.onCreate reaches this binder after
 * setContentView, so every id must already be in the inflated layout; unbind later clears the same
 * fields.
 */
package com.branovia.xigua.chatui;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The text passed to each lookup only names the field or method in the error raised when the id
   * is absent from source, so a missing view fails here instead of leaving a null field to fail
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.emotion_button, "field 'emotionButton'");
    target.emotionButton = finder.castView(view, R.id.emotion_button, "field 'emotionButton'");
    view = finder.findRequiredView(source, R.id.emotion_add, "field 'emotionAdd'");
    target.emotionAdd = finder.castView(view, R.id.emotion_add, "field 'emotionAdd'");
    view = finder.findRequiredView(source, R.id.emotion_send, "field 'emotionSend'");
    target.emotionSend = finder.castView(view, R.id.emotion_send, "field 'emotionSend'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.emotion_layout, "field 'emotionLayout'");
    target.emotionLayout = finder.castView(view, R.id.emotion_layout, "field 'emotionLayout'");
    view = finder.findRequiredView(source, R.id.rcl_content, "field 'rclContent'");
    target.rclContent = finder.castView(view, R.id.rcl_content, "field 'rclContent'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.tv_chat_name, "field 'tvChatName'");
    target.tvChatName = finder.castView(view, R.id.tv_chat_name, "field 'tvChatName'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    // iv_gift is both stored in ivGift and given a click listener, so this one lookup serves both.
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'onClick'");
    target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
    view.setOnClickListener(new GiftClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_chat_dialog, "field 'rlChatDialog'");
    target.rlChatDialog = finder.castView(view, R.id.rl_chat_dialog, "field 'rlChatDialog'");
    // The last three views are looked up only to attach listeners; no field keeps them, so unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new BackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view.setOnClickListener(new SureClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new CancelClickListener(this, target));
  }

  /**
   * Nulls exactly the twelve fields that bind set; the click listeners stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.editText = null;
    target.emotionButton = null;
    target.emotionAdd = null;
    target.emotionSend = null;
    target.viewpager = null;
    target.emotionLayout = null;
    target.rclContent = null;
    target.rlContent = null;
    target.tvChatName = null;
    target.llBottom = null;
    target.ivGift = null;
    target.rlChatDialog = null;
  }
}
