/*
 * Edits the current user's requirement text and posts it to the update endpoint. initViews
 * prefills the field from stored user info and attaches a RequireTextWatcher. The save click
 * submits only while withinLimit is true and otherwise shows a toast.
 */
package com.branovia.xigua.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branovia.xigua.MyApp;
import com.branovia.xigua.R;
import com.branovia.xigua.ui.base.BaseActivity;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.OkGo;

public class RequireActivity extends BaseActivity {
    @Bind(R.id.edt_require_content)
    EditText edtRequireContent;
    @Bind(R.id.tv_require_num)
    TextView tvRequireNum;

    String TAG = RequireActivity.class.getSimpleName();

    /**
     * Gate checked by the save click; it starts true.
     */
    boolean withinLimit = true;

    private void initViews() {
        if (MyApp.getInstance().getUserInfo() != null){
            String requiredStr = MyApp.getInstance().getUserInfo().required;
            edtRequireContent.setText(requiredStr);
            // Places the cursor after the prefilled text; required must be non-null here because
            // its length is read.
            edtRequireContent.setSelection(requiredStr.length());
        }else{
            edtRequireContent.setText("");
        }

        edtRequireContent.addTextChangedListener(new RequireTextWatcher(this));
    }

    /**
     * 提交自己的要求
     */
    private void submitRequire() {
        // OkGo runs the request asynchronously and passes the response to a callback that holds
        // this activity.
        OkGo.post("http://203.0.113.10/api/user/update")
                .params("required", edtRequireContent.getText().toString(), new boolean[0])
                .execute(new RequireUpdateCallback(this));
        // Closes right after queuing the request, without waiting for its response.
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                if (withinLimit) {
                    submitRequire();
                } else {
                    ToastUtils.showToast(RequireActivity.this, "超过字数限制，请重新编辑哦~");
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_require);
        // Binding comes before initViews, which reads the bound field.
        ButterKnife.bind(this);
        initViews();
    }
}
