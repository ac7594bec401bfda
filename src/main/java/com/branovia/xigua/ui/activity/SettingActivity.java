/*
 * Settings screen: after inflating its layout and binding views, it maps taps on back, help,
 * feedback and about to finishing or opening the matching screen, while a tap on update shows a
 * fixed toast message.
 */
package com.branovia.xigua.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branovia.xigua.R;
import com.branovia.xigua.ui.base.BaseActivity;
import com.branovia.xigua.util.IntentUtils;
import com.branovia.xigua.util.ToastUtils;

/****
 * 设置页面
 */
public class SettingActivity extends BaseActivity {

    @Bind(R.id.ll_content)
    LinearLayout llContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView, because the binder looks views up in the inflated
        // layout and fails on any missing id.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back,R.id.rl_help,R.id.rl_feedback,R.id.rl_about,R.id.rl_update})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_help:
                IntentUtils.startActivity(this,HelpActivity.class);
                break;
            case R.id.rl_feedback:
                IntentUtils.startActivity(this,FeedbackActivity.class);
                break;
            case R.id.rl_about:
                IntentUtils.startActivity(this,AboutActivity.class);
                break;
            case R.id.rl_update:
                // The update row only shows a fixed message; this method makes no version check.
                ToastUtils.showToast(this,"当前版本为最新版本");
                break;
        }
    }
}
