/*
 * Handles a tap on a question option. It marks the question message answered and posts the chosen
 * answer's content as a new MessageInfo on the default EventBus, tagged with event code 1001.
 */
package com.branovia.xigua.chatui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branovia.xigua.bean.MessageEvent;
import com.branovia.xigua.chatui.enity.MessageInfo;
import com.branovia.xigua.chatui.enity.Question;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

class QuestionOptionClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ChatMessageAdapter messageAdapter;
    final MessageInfo message;
    final List<Question.AnswersBean> answers;

    QuestionOptionClickListener(ChatMessageAdapter messageAdapter, MessageInfo message, List<Question.AnswersBean> answers) {
        this.messageAdapter = messageAdapter;
        this.message = message;
        this.answers = answers;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Status "2" is the value ChatMessageAdapter checks to hide the options, and the row
        // changes only when it is next bound.
        message.status = "2";
        MessageInfo reply = new MessageInfo(
                message.urcid,
                0,
                answers.get(position).content
        );
        EventBus.getDefault().post(new MessageEvent<MessageInfo>(1001, reply));
    }
}
