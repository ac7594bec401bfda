/*
 * Runs the last onboarding step, which shows random questions one at a time. onCreate sets up a
 * vertical list whose adapter holds the answers list, then requests questions through a callback
 * handed this activity. showQuestion fills the header views from questions at index and copies
 * that question's answers into the adapter's list. Tapping any answer moves to the next question.
 * After the last question, or on the skip label, the screen opens MainActivity, finishes, and
 * stores isRead as true.
 */
package com.branovia.xigua.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.branovia.xigua.MainActivity;
import com.branovia.xigua.MyApp;
import com.branovia.xigua.R;
import com.branovia.xigua.bean.HuidaBean;
import com.branovia.xigua.bean.WenTiBean;
import com.branovia.xigua.ui.adapter.ReplyAdapter;
import com.branovia.xigua.ui.base.BaseActivity;
import com.branovia.xigua.ui.widget.CircleCropTransformation;
import com.branovia.xigua.util.IntentUtils;
import com.branovia.xigua.util.PrefsUtils;
import com.branovia.xigua.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Guide4Activity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @Bind(R.id.tv_qm)
    TextView tvQm;
    @Bind(R.id.tv_tg)
    TextView tvTg;
    @Bind(R.id.tv_wt)
    TextView tvWt;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private ReplyAdapter adapter;
    String TAG = "Guide4Activity";
    private List<HuidaBean> answers;
    List<WenTiBean.DataBean> questions;
    /**
     * Position in questions of the question on screen; starts at 0 and only increases.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide4);
        ButterKnife.bind(this);
        MyApp.getInstance().addActivity(this);
        initViews();
        loadQuestions();
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(manager);
        answers = new ArrayList<>();
        questions = new ArrayList<>();
        adapter = new ReplyAdapter(R.layout.item_huada_guide4, answers);
        adapter.setOnItemClickListener(this);
        mRecyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载问题
     */
    private void loadQuestions() {
        OkGo
                .<String>get("http://203.0.113.10/api/question/loadRand")
                .execute(new Guide4QuestionCallback(this));
    }

    /**
     * 显示问题
     */

    void showQuestion() {
        // Requires an element at index; with an empty questions list this throws
        // IndexOutOfBoundsException, so questions must be filled before this is called.
        tvLaiyuan.setText("来自" + questions.get(index).getCity() + "的" + questions.get(index).getNickname());
        tvQm.setText("个性签名:" + questions.get(index).getAutogragh());
        tvWt.setText(questions.get(index).getQuestionContent());
        Glide.with(this).load(questions.get(index).getImg()).transform(new CircleCropTransformation(this)).into(ivHead);

        // The same list instance is cleared and refilled, not replaced, because the adapter was
        // built on this reference and would not see a new list.
        answers.clear();
        for (int i = 0; i < questions.get(index).getAnswers().size(); i++) {
            HuidaBean bean = new HuidaBean();
            bean.nerirong = questions.get(index).getAnswers().get(i).getContent();
            answers.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_tg)
    public void onClick() {
        // Same exit as after the last answered question: open MainActivity, close this screen,
        // then store isRead as true.
        IntentUtils.startActivity(this, MainActivity.class);
        finish();
        PrefsUtils.commitBoolean("isRead", true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        //回答问题以后，加载下一个问题
        index++;
        // The tapped position is ignored; any answer advances. With three questions, the first two
        // taps show questions 2 and 3, and the third tap makes index 3 and takes the exit branch.
        if (index < questions.size()) {
            ToastUtils.showToast(Guide4Activity.this, "回答下一题");
            showQuestion();
        } else {
            IntentUtils.startActivity(this, MainActivity.class);
            finish();
            PrefsUtils.commitBoolean("isRead", true);
        }

    }
}
