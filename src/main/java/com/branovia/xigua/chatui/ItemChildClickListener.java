/*
 * Opens the other party's profile when a head image inside a message row is tapped, whether that
 * is iv_head_pic or iv_head_left. Both pass targetId, and taps on any other child view do nothing.
 */
package com.branovia.xigua.chatui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branovia.xigua.R;
import com.branovia.xigua.ui.activity.PersonInfoActivity;

class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
  final ChatActivity activity;

  ItemChildClickListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()){
      case R.id.iv_head_pic:
      case R.id.iv_head_left:
        PersonInfoActivity.start(activity, activity.targetId);
        break;
    }
  }
}
