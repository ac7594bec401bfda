/*
 * Collects free-text feedback and posts it to the server. onCreate binds the views and attaches a
 * text watcher to the input. onClick either closes the screen or checks the trimmed text and sends
 * it with OkGo, and FeedbackCallback handles the reply.
 */
package com.branovia.xigua.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branovia.xigua.R;
import com.branovia.xigua.ui.base.BaseActivity;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.OkGo;

/****
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    @Bind(R.id.edt_feed_content)
    EditText edtFeedContent;
    @Bind(R.id.tv_feed_num)
    TextView tvFeedNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // This has to come after ButterKnife.bind, since edtFeedContent is null until then.
        edtFeedContent.addTextChangedListener(new FeedbackTextWatcher(this));
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The text is trimmed, so input of only spaces counts as empty, and leading or
                // trailing blanks do not count toward the limit.
                String content = edtFeedContent.getText().toString().trim();
                if (content.length() == 0) {
                    ToastUtils.showToast(this, "请输入反馈内容");
                } else if (content.length() > 200) {
                    ToastUtils.showToast(this, "超过字数限制，请重新编辑哦~");
                } else {
                    OkGo.post("http://203.0.113.10/api/user/feedback")
                            .params("content", content, new boolean[0])
                            .execute(new FeedbackCallback(this));
                }
                break;
        }
    }
}
