/*
 * Binds each answer of a question to a one-row layout by writing the answer's content into its
 * tv_option text view.
 */
package com.branovia.xigua.chatui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovia.xigua.R;
import com.branovia.xigua.chatui.enity.Question;

import java.util.List;

public class OptionAdapter extends BaseQuickAdapter {

    public OptionAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void convertOption(BaseViewHolder holder, Question.AnswersBean item) {
        holder.setText(R.id.tv_option, item.content);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be Question.AnswersBean, which holds because ChatMessageAdapter passes the
        // question's answers list.
        convertOption(helper, (Question.AnswersBean) item);
    }
}
