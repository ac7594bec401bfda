/*
 * Edits the current user's nickname, age and avatar and posts them to the update endpoint.
 * onCreate fills the views from stored user info. The avatar dialog hands off to a TakePhoto
 * instance, whose takeSuccess records the chosen file and shows it, and the age row opens a number
 * picker. Saving sends nickname and age, plus the image file only when a new one was picked, then
 * closes the screen. TakePhoto needs this activity's create, result, save-state and permission
 * callbacks forwarded to it, and its permission checks come back through invoke.
 */
package com.branovia.xigua.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.branovia.xigua.MyApp;
import com.branovia.xigua.R;
import com.branovia.xigua.bean.User;
import com.branovia.xigua.ui.base.BaseActivity;
import com.branovia.xigua.ui.widget.CircleCropTransformation;
import com.branovia.xigua.util.IntentUtils;
import com.branovia.xigua.util.LogUtils;
import com.lzy.okgo.OkGo;

import java.io.File;

import cn.qqtheme.framework.picker.NumberPicker;

public class SetInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * takephoto
     */
    private TakePhoto takePhoto;
    /**
     * Holds the call details while a permission request is pending, so onRequestPermissionsResult
     * can resume that call.
     */
    private InvokeParam invokeParam;
    @Bind(R.id.iv_head_pic)
    ImageView ivHeadPic;
    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.tv_age)
    TextView tvAge;

    String TAG = SetInfoActivity.class.getSimpleName();

    /**
     * Path of the image from the last successful take; it is set together with picked.
     */
    private String imagePath;

    private boolean picked = false;//用户是否重新选择头像

    /**
     * Held as a String. showAgePicker passes a non-empty one to Integer.parseInt, so a non-numeric
     * value throws NumberFormatException.
     */
    String age;

    /**
     * 加载当前用户信息
     */
    private void loadUserInfo() {
        // User info must be non-null here, and so must nickname, since its length is read to place
        // the cursor.
        User user = MyApp.getInstance().getUserInfo();
        edtName.setText(user.nickname);
        edtName.setSelection(user.nickname.length());
        Glide.with(this).load(user.img).transform(new CircleCropTransformation(this)).into(ivHeadPic);
        // Copied into the field so that saving sends the stored age even when the picker is never
        // opened.
        age = user.age;
        tvAge.setText(age);
    }


    /**
     * 提交数据
     */
    private void submitChanges() {

        // After takeSuccess, the request carries nickname, age and file. With no new photo, it
        // carries only the first two and uses a different callback.
        if (picked) {//用户选择了头像
            File file = new File(imagePath);
            OkGo.post("http://203.0.113.10/api/user/update")
                    .params("nickname", edtName.getText().toString(), new boolean[0])
                    .params("age", age, new boolean[0])
                    .params("file", file)
                    .execute(new SetInfoCallback(this));
        } else {//用户没有选择头像
            OkGo.post("http://203.0.113.10/api/user/update")
                    .params("nickname", edtName.getText().toString(), new boolean[0])
                    .params("age", age, new boolean[0])
                    .execute(new SetInfoSaveCallback(this));
        }
        // Closes right after the request is queued; OkGo delivers the response to the callback
        // asynchronously.
        finish();
    }

    /**
     * 选择年龄
     */
    private void showAgePicker() {
        NumberPicker picker = new NumberPicker(this);
        picker.setCanceledOnTouchOutside(true);
        // Cycling stays enabled, so the wheel can wrap from 60 back to 18.
        picker.setCycleDisable(false);
        picker.setOffset(2);
        picker.setRange(18, 60, 1);
        picker.setTopLineColor(getResources().getColor(R.color.colorAccent));
        // age, when set, must parse as an int, for example "25".
        if (!TextUtils.isEmpty(age)) picker.setSelectedItem(Integer.parseInt(age));
        picker.setTextColor(getResources().getColor(R.color.colorAccent));
        picker.setLineColor(getResources().getColor(R.color.colorAccent));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorAccent));
        picker.setOnNumberPickListener(new AgePickerListener(this));
        picker.show();
    }

    /**
     * 拍照选项：纠正图片方向
     */
    final void configTakePhotoOption() {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        // Going through getTakePhoto creates the instance on first use.
        getTakePhoto().setTakePhotoOptions(builder.create());
    }

    /**
     * 头像裁剪选项：1:1，输出 92x92，使用自带裁剪
     */
    final CropOptions getCropOptions() {
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX(92).setOutputY(92)
                .setWithOwnCrop(true).create();
    }


    @OnClick({R.id.iv_back, R.id.tv_save,R.id.iv_head_pic,R.id.rl_age,R.id.rl_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                submitChanges();
                break;
            case R.id.iv_head_pic:
                String[] items = {"从相册选择", "拍照"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                // The dialog reports the tapped index, 0 or 1, to this listener.
                builder.setItems(items, new PhotoSourceListener(this));
                builder.create().show();
                break;
            case R.id.rl_age://年龄
                showAgePicker();
                break;
            case R.id.rl_tixian://提现
                IntentUtils.startActivity(this,TixianActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TakePhoto restores its state from the bundle before the layout is set.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_info);
        ButterKnife.bind(this);
        loadUserInfo();
    }



    /**
     * takephoto
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The instance is wrapped in a proxy bound to this activity as InvokeListener, so its
            // calls pass through invoke for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 检查所需权限，需要等待授权时保存调用参数
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is kept; other results go straight back to the caller.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type =
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the saved invokeParam and the result type to TakePhoto's permission handling.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so TakePhoto can handle the results of intents it started.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its pending state across recreation; onCreate reads it back.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void takeCancel() {
        LogUtils.info(TAG, "takeCancel：");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogUtils.info(TAG, "takeFail：" + msg);

    }

    @Override
    public void takeSuccess(TResult result) {
        LogUtils.info(TAG, "takeSuccess：" + result.getImage().getOriginalPath());
        // picked switches submitChanges to the upload branch and stays true for the life of this
        // activity.
        picked = true;
        imagePath = result.getImage().getOriginalPath();
        File file = new File(imagePath);
        // Shows the picked file with the same CircleCropTransformation used for the stored avatar.
        Glide.with(this).load(file).transform(new CircleCropTransformation(this)).into(ivHeadPic);
    }

}
