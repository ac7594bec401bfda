/*
 * Runs the profile step of onboarding. It reads the gender and phone number from the launching
 * intent under "sex" and "numbe", and builds deviceSeed from the telephony device ID. Next parses
 * and checks the age and nickname, then posts a registration that adds alias, made from deviceSeed
 * plus phoneNumber. The location label opens JuzhudiActivity for a result. The registration and
 * login responses go to callback objects handed this activity.
 */
package com.branovia.xigua.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.branovia.xigua.MyApp;
import com.branovia.xigua.R;
import com.branovia.xigua.ui.base.BaseActivity;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;

public class Guide3Activity extends BaseActivity {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_age)
    EditText etAge;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_didian)
    TextView tvDidian;
    String TAG = "Guide3Activity";
    private int sex;
    private String phoneNumber;
    private String alias;
    private int age;
    private String nickname;
    private String deviceSeed;

    /**
     * 102 serves both as the "type" extra sent to JuzhudiActivity and as the request code.
     */
    private int locationRequest = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide3);
        ButterKnife.bind(this);
        //生成deviceSeed
        TelephonyManager tm = (TelephonyManager) getBaseContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        deviceSeed = "exampleco" + tm.getDeviceId();
        MyApp.getInstance().addActivity(this);

        readExtras();
    }

    private void readExtras() {
        Intent intent = getIntent();
        sex = intent.getIntExtra("sex", 1);
        // The key must match what the launching code puts; if it is absent, getStringExtra returns
        // null and phoneNumber stays null.
        phoneNumber = intent.getStringExtra("numbe");
    }

    /**
     * 注册
     */
    private void register() {
        //拼接设备码与手机号，生成alias
        alias = deviceSeed + phoneNumber;
        // Unlike the Guide2Activity request, nickname and age here come from the form, and onClick
        // calls this only after both pass its checks.
        OkGo.<String>post("http://203.0.113.10/api/user/reg")
                .params("mobile", phoneNumber)
                .params("nickname", nickname)
                .params("age", age)//年龄
                .params("system", 0)//系统
                .params("alias", alias)
                .params("sex", sex)//性别
                .execute(new Guide3StatusCallback(this));
    }

    void login() {
        OkGo.<String>get("http://203.0.113.10/api/user/lg")
                .params("mobile", phoneNumber)
                .execute(new Guide3LoginCallback(this));
    }


    @OnClick({R.id.tv_next, R.id.tv_didian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                try {
                    age = Integer.parseInt(etAge.getText().toString());
                } catch (NumberFormatException e) {
                    // 非数字或空输入按无效年龄处理
                    age = 0;
                }
                nickname = etName.getText().toString();
                // Only ages 1 to 99 pass; 0, 100 and non-numeric input, which was mapped to 0
                // above, all show the age toast. The nickname is checked only after the age
                // passes, so one tap shows at most one toast, and a nickname of a single space
                // counts as non-empty.
                if (age <= 0 || age >= 100) {
                    ToastUtils.showToast(Guide3Activity.this, "请输入正确年龄");
                } else {
                    if (nickname.length() > 0) {
                        register();
                    } else {
                        ToastUtils.showToast(Guide3Activity.this, "请输入昵称");
                    }
                }
                // Runs on every Next tap, rejected ones included; alias stays null until register
                // has run once.
                LogUtils.info(TAG, "msex=" + sex + "--phoneNumbe=" + phoneNumber + "--mAgr" + age + "--mName=" + nickname + "--mBiaoshi=" + alias);
                break;
            case R.id.tv_didian:

                Intent intent = new Intent(this, JuzhudiActivity.class);
                intent.putExtra("type", locationRequest);
                startActivityForResult(intent, locationRequest);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.info(TAG, "requestCode=" + requestCode + " resultCode=" + resultCode);

        // Only a result code equal to 102 is acted on, and then only by a log line.
        if (resultCode == locationRequest) {
            LogUtils.info(TAG, "重新加载数据");
        }
    }
}
