/*
 * Runs the phone-number step of onboarding. It reads the gender chosen earlier and builds
 * deviceSeed from the telephony device ID. Next validates the typed number and posts it to the
 * check endpoint; the guest button makes up a number and checks that instead. Responses go to
 * callback objects handed this activity, which keeps loginMode, requesting, phoneNumber and sex
 * package-visible next to register() and login(). register() joins deviceSeed and phoneNumber into
 * alias, so onCreate must run first.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Guide2Activity extends BaseActivity {

    @Bind(R.id.et_shouji)
    EditText etPhoneNumber;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_youke)
    TextView tvYouke;
    int sex;
    String TAG = "Guide2Activity";
    boolean requesting = false;
    int loginMode = 0;
    private String alias;
    private String deviceSeed;
    String phoneNumber;


    /**
     * 正则检测手机号码
     */
    public static boolean isValidPhone(String phone) {
        // Accepts exactly 11 digits where the first is 1 and the second is 3, 4, 5, 7 or 8:
        // 13800001111 passes, while 12800001111 or a 10-digit string fails.
        String regex = "^[1][34578][0-9]{9}$";//正则表达式
        Pattern p = Pattern.compile(regex);//编译正则表达式
        Matcher m = p.matcher(phone);//指定要匹配的字符序列
        boolean isOK = false;
        if (m.matches()) {
            isOK = true;
        }
        return isOK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide2);
        ButterKnife.bind(this);
        //生成deviceSeed
        TelephonyManager tm = (TelephonyManager) getBaseContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        deviceSeed = "exampleco" + tm.getDeviceId();
        MyApp.getInstance().addActivity(this);

        //获取性别
        readSex();
    }

    /**
     * 获取性别
     */
    private void readSex() {
        Intent intent = getIntent();
        // Defaults to 1 when the extra is missing, matching Guide1Activity's starting value.
        sex = intent.getIntExtra("sex", 1);

    }

    /***
     * 注册
     */
    void register() {

        //拼接设备码与手机号，生成alias
        alias = deviceSeed + phoneNumber;
        // The response goes to Guide2StatusCallback, which is handed this activity.
        OkGo.<String>post("http://203.0.113.10/api/user/reg")
                .params("mobile", phoneNumber)
                .params("nickname", phoneNumber)//昵称，默认
                .params("age", 20)//年龄，默认
                .params("system", 0)//系统
                .params("alias", alias)
                .params("sex", sex)//性别
                .execute(new Guide2StatusCallback(this));
    }

    /**
     * 检测手机号，访问网络
     */
    void checkPhone() {
        // Sends whatever phoneNumber holds, so callers set it first: readPhoneNumber on Next, or
        // the random number on the guest path.
        OkGo.<String>post("http://203.0.113.10/api/user/check")
                .params("mobile", phoneNumber)
                .execute(new Guide2CheckPhoneCallback(this));
    }

    void login() {
        OkGo.<String>get("http://203.0.113.10/api/user/lg")
                .params("mobile", phoneNumber)
                .execute(new Guide2LoginCallback(this));
    }

    public void readPhoneNumber() {
        //电话号码
        phoneNumber = etPhoneNumber.getText().toString();


    }


    @OnClick({R.id.tv_next, R.id.tv_youke})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Mode 0 marks a typed number and 1 a guest one; it is set before the request, so
                // state read while handling the response reflects this tap.
                loginMode = 0;
                readPhoneNumber();
                if (!isValidPhone(phoneNumber)) {

                    ToastUtils.showToast(Guide2Activity.this, "请输入正确手机号码");
                } else {
                    // Only this branch sets requesting and nothing in this class clears it, so
                    // later valid taps send no check until it is reset.
                    if (!requesting) {
                        requesting = true;
                        checkPhone();
                    }
                }

                break;
            case R.id.tv_youke:
                loginMode = 1;
                // Math.random()*89999999 + 10000000 lies in [10000000, 99999999), and rounding
                // gives an 8-digit number, so the result always has 11 digits. For example, 0.5
                // gives 54999999.5, which rounds to 55000000 and yields 11155000000. This branch
                // skips isValidPhone, which such a number would fail because its second digit is
                // 1, and it also skips the requesting guard.
                phoneNumber = "111" + (int) Math.round(Math.random() * (89999999) + 10000000);
                checkPhone();
                LogUtils.info(TAG, "phoneNumbe="+phoneNumber);
                break;
        }
    }

}
