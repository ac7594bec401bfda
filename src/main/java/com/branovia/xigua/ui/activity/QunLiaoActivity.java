/*
 * Runs a short timed screen: on creation it vibrates, loads six pictures into the image views
 * through a CircleCropTransformation and posts a delayed message to a QunLiaoHandler. The stop
 * view cancels that message and posts a different one instead. msgWhat and delayMillis hold the
 * code and delay of the pending message, and onClick and onDestroy read msgWhat back to remove it.
 * initViews must therefore run before either of them.
 */
package com.branovia.xigua.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.branovia.xigua.R;
import com.branovia.xigua.ui.base.BaseActivity;
import com.branovia.xigua.ui.widget.CircleCropTransformation;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class QunLiaoActivity extends BaseActivity{

    String TAG = "QunLiaoActivity";

    /**
     * This is a raw list, so entries come back as Object; the loads below prepend an empty string
     * to turn each one into a String.
     */
    private List imageUrls = new ArrayList();


    @Bind(R.id.iv_tu1)
    ImageView ivTu1;
    @Bind(R.id.iv_tu2)
    ImageView ivTu2;
    @Bind(R.id.iv_tu3)
    ImageView ivTu3;
    @Bind(R.id.iv_tu4)
    ImageView ivTu4;
    @Bind(R.id.iv_tu5)
    ImageView ivTu5;
    @Bind(R.id.iv_tu6)
    ImageView ivTu6;
    @Bind(R.id.tv_tishi)
    TextView tvTishi;
    @Bind(R.id.tv_stop)
    TextView tvStop;


    Vibrator vibrator;

    /**
     * Built once with this activity; every message this screen sends goes through it.
     */
    private Handler handler = new QunLiaoHandler(this);

    /**
     * Code of the message last scheduled, kept so it can be removed later.
     */
    private int msgWhat;

    private final int idleDelay = 1000;

    private int delayMillis  = 3000;


    private void initViews() {

        vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);

        imageUrls.add("http://p5.so.qhimgs1.com/sdr/607_1080_/t0138c53519a563c55b.jpg");
        imageUrls.add("http://p2.so.qhimgs1.com/t01b07cfa08bc0e4982.jpg");
        imageUrls.add("http://p0.so.qhimgs1.com/t0149cefc4f92555720.jpg");
        imageUrls.add("http://p0.so.qhmsg.com/t016248062525b98b0f.jpg");
        imageUrls.add("http://p2.so.qhimgs1.com/t013d92a2a3e83a8c1e.jpg");
        imageUrls.add("http://p0.so.qhmsg.com/t01695f2b6dcaf81d15.jpg");


        // With the six URLs just added, size is 6, so this branch fills all six views and
        // schedules code 2 after 3000 ms.
        if(imageUrls.size()>5){
            Glide.with(this).load(""+imageUrls.get(0)).transform(new CircleCropTransformation(this)).into(ivTu1);
            Glide.with(this).load(""+imageUrls.get(1)).transform(new CircleCropTransformation(this)).into(ivTu2);
            Glide.with(this).load(""+imageUrls.get(2)).transform(new CircleCropTransformation(this)).into(ivTu3);
            Glide.with(this).load(""+imageUrls.get(3)).transform(new CircleCropTransformation(this)).into(ivTu4);
            Glide.with(this).load(""+imageUrls.get(4)).transform(new CircleCropTransformation(this)).into(ivTu5);
            Glide.with(this).load(""+imageUrls.get(5)).transform(new CircleCropTransformation(this)).into(ivTu6);
            msgWhat = 2;
        }else{
            LogUtils.info(TAG, "图片数量不够");
            msgWhat = 1000;
            tvTishi.setText("当前网络信号差，无法连接");
            ToastUtils.showToast(this, "正在挂断");
            delayMillis = 2000;
        }

        handler.sendEmptyMessageDelayed(msgWhat, delayMillis);

    }


    @OnClick(R.id.tv_stop)
    public void onClick() {
        vibrator.vibrate(200);
        tvTishi.setText("正在取消群聊");
        // Drops the pending message before rescheduling. A tap one second in cancels code 2 and
        // posts code 1000 to fire 2000 ms after the tap.
        handler.removeMessages(msgWhat);

        msgWhat = 1000;
        delayMillis = 2000;
        handler.sendEmptyMessageDelayed(msgWhat, delayMillis);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qunliao);
        // Views must be bound before initViews touches them, and onClick relies on vibrator, which
        // is only set inside initViews.
        ButterKnife.bind(this);
        setTitleBarVisible(false);

        setStatusBarColor(Color.TRANSPARENT);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the message whose code is currently in msgWhat.
        handler.removeMessages(msgWhat);
    }
}
