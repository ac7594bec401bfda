/*
 * Shows a two-choice gender screen as the first onboarding step. Tapping either row stores the
 * choice as 1 or 2 and recolours both labels to mark it. It then passes the value to
 * Guide2Activity under the "sex" extra and records an analytics event. On creation the activity
 * hides the title bar, makes the status bar transparent and registers itself with the MyApp
 * instance.
 */
package com.branovia.xigua.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branovia.xigua.MyApp;
import com.branovia.xigua.R;
import com.branovia.xigua.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class Guide1Activity extends BaseActivity {


    @Bind(R.id.tv_nan)
    TextView tvNan;
    @Bind(R.id.ll_nan)
    LinearLayout llNan;
    @Bind(R.id.tv_nv)
    TextView tvNv;
    @Bind(R.id.ll_nv)
    LinearLayout llNv;
    /**
     * Starts at 1, the same default Guide2Activity reads when the extra is missing; each click
     * overwrites it before it is sent.
     */
    private int sex = 1;
    private String TAG = "Guide1Activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide1);
        // Must follow setContentView, since the bound views are found in the layout it inflates.
        ButterKnife.bind(this);
        //默认状态栏颜色透明
        setTitleBarVisible(false);
        setStatusBarColor(Color.TRANSPARENT);
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ll_nan, R.id.ll_nv})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_nan:
                //友盟
                sex = 1;
                // The chosen row's label takes the zhuti colour and the other turns white, so only
                // one looks selected.
                tvNv.setTextColor(getResources().getColor(R.color.white));
                tvNan.setTextColor(getResources().getColor(R.color.zhuti));

                // This activity is not finished, so going back from the next screen returns here
                // and a new choice can be made.
                Intent intent1 = new Intent(this, Guide2Activity.class);
                intent1.putExtra("sex", sex);
                startActivity(intent1);
                MobclickAgent.onEvent(Guide1Activity.this, "momoyue_denglu_xinbie_nan");

                break;
            case R.id.ll_nv:
                //友盟
                sex = 2;
                tvNv.setTextColor(getResources().getColor(R.color.zhuti));
                tvNan.setTextColor(getResources().getColor(R.color.white));

                Intent intent = new Intent(this, Guide2Activity.class);
                intent.putExtra("sex", sex);
                startActivity(intent);
                MobclickAgent.onEvent(Guide1Activity.this, "momoyue_denglu_xinbie_nv");

                break;
        }
    }

}
