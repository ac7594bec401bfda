/*
 * Renders a chat list with three row layouts: view type 0 shows the user's own message on the
 * right, 1 shows a robot reply on the left, and 2 shows a question with a list of options. Each
 * bind casts the row item to MessageInfo and switches on the holder's view type. Question rows
 * nest an OptionAdapter and pass option taps to QuestionOptionClickListener. That listener marks
 * the message answered, so later binds of that row hide the options.
 */
package com.branovia.xigua.chatui.adapter;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovia.xigua.MyApp;
import com.branovia.xigua.R;
import com.branovia.xigua.chatui.enity.MessageInfo;
import com.branovia.xigua.chatui.enity.Question;
import com.branovia.xigua.chatui.widget.GifTextView;
import com.branovia.xigua.ui.widget.CircleCropTransformation;

import java.util.List;

public class ChatMessageAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Read once when the adapter is built, so a later change to the user's avatar is not shown
     * until a new adapter is created.
     */
    private String imageUrl = MyApp.getInstance().getUserInfo().img;

    /**
     * A Handler made with no arguments binds to the looper of the thread that constructs the
     * adapter, so that thread must have one, normally the main thread.
     */
    public Handler handler = new Handler();

    public ChatMessageAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_text_left_view);
        addItemType(0, R.layout.item_text_right_view);
        addItemType(2, R.layout.item_question_view);
    }

    protected void convertMessage(BaseViewHolder helper, MessageInfo item) {
        switch (helper.getItemViewType()) {
            case 0:
                ImageView userView = helper.getView(R.id.iv_head_right);
                Glide.with(mContext)
                        .load(imageUrl)
                        .transform(new CircleCropTransformation(mContext))
                        .into(userView);
                // Registering the avatar as a child click target lets the host's child-click
                // listener receive taps on it.
                helper.addOnClickListener(R.id.iv_head_right);
                GifTextView contentView = helper.getView(R.id.tv_content);
                contentView.setSpanText(handler, item.content, true);
                break;
            case 1:
                helper.addOnClickListener(R.id.iv_head_left);
                helper.setText(R.id.tv_content, item.content);
                ImageView robotView = helper.getView(R.id.iv_head_left);
                Glide.with(mContext)
                        .load(item.robotImg)
                        .transform(new CircleCropTransformation(mContext))
                        .into(robotView);
                break;
            case 2:
                ImageView imageView = helper.getView(R.id.iv_head_pic);
                Glide.with(mContext)
                        .load(item.robotImg)
                        .transform(new CircleCropTransformation(mContext))
                        .into(imageView);
                helper.addOnClickListener(R.id.iv_head_pic);

                Question question = item.questionAndAnswer;
                helper.setText(R.id.tv_title, question.questionName);
                RecyclerView rclQues = helper.getView(R.id.rcl_ques);

                // status "2": an option has already been chosen, so the options are hidden
                if (item.status.equals("2")) {
                    rclQues.setVisibility(View.GONE);
                } else {
                    rclQues.setVisibility(View.VISIBLE);
                    // A new layout manager and OptionAdapter are made on every bind, because a
                    // recycled holder may last have shown a different question.
                    rclQues.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    List<Question.AnswersBean> answers = question.answers;
                    OptionAdapter optionAdapter = new OptionAdapter(R.layout.item_option, answers);
                    rclQues.setAdapter(optionAdapter);

                    optionAdapter.setOnItemClickListener(new QuestionOptionClickListener(this, item, answers));
                }
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The data list must hold only MessageInfo objects, since anything else fails this cast.
        convertMessage(helper, (MessageInfo) item);
    }

}
