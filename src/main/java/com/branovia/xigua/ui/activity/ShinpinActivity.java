/*
 * Call screen whose type extra picks its path: 1 or 2 is incoming (long vibration plus
 * requestRobot), 0 is outgoing (invitation text, short buzz, an 8-second timeout message and a
 * camera preview). Answer and hang-up taps post delayed messages to a shared handler, and the type
 * field doubles as the message id. The camera follows the SurfaceHolder callbacks: created opens
 * it, changed starts the preview, destroyed releases it; on Android 6.0 and later the first two
 * return early.
 */
package com.branovia.xigua.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.branovia.xigua.R;
import com.branovia.xigua.ui.base.BaseActivity;
import com.branovia.xigua.ui.widget.CircleCropTransformation;
import com.lzy.okgo.OkGo;

import java.io.IOException;

public class ShinpinActivity extends BaseActivity implements SurfaceHolder.Callback{

	String logTag = " ShinpinActivity";
	private String userName;
	private String userImg;
	//通知标志ID定义
	private final int cancelMessage	= 1002;
	private final int timeoutMessage = 1003;
	private final int acceptMessage	= 1004;
	//拨打端显示的状态文字
	String statusText;
	//拨打端显示的等待文字
	String waitingText;
	//接收到的intent的type
	int type;
	//震动
	Vibrator vibrator;

	@Bind(R.id.iv_spTu)
	ImageView ivSpTu;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.tv_dz)
	TextView tvDz;
	@Bind(R.id.iv_jieting)
	ImageView ivJieting;
	@Bind(R.id.iv_guduan)
	ImageView ivGuduan;
	@Bind(R.id.ll_dh)
	LinearLayout llDh;
	@Bind(R.id.iv_head)
	ImageView ivHead;
	/**
	 * True between startPreview in surfaceChanged and the matching stopPreview, so a second
	 * surfaceChanged restarts the preview instead of starting it twice.
	 */
	private boolean previewStarted = false;
	private SurfaceView previewView = null;
	private SurfaceHolder previewHolder = null;
	private Camera camera = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shipin);
		ButterKnife.bind(this);
		setTitleBarVisible(false);
		setStatusBarColor(Color.TRANSPARENT);
		initViews();
	}

	private void initViews(){
		userName = getIntent().getStringExtra("user_name");
		userImg = getIntent().getStringExtra("user_img");
		// A missing extra means type 1, the incoming path; startCallWithType sends no user extras,
		// so userName and userImg stay null then.
		type = getIntent().getIntExtra("type", 1);
		//震动
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		if (type == 1) {
			// Vibrator pattern alternates wait and buzz: 500 ms off, 3000 ms on, three times,
			// about 10.5 s in all, and -1 means it does not repeat.
			vibrator.vibrate(new long[] { 500, 3000, 500, 3000, 500, 3000 }, -1);
			requestRobot();
		} else if(type == 2){
			vibrator.vibrate(new long[] { 500, 3000, 500, 3000, 500, 3000 }, -1);
			requestRobot();
		}else if (type == 0) {	//拨打端
			//拨打端初始状态下的文字
			statusText	= "正在邀请\u201C" + userName + "\u201D聊天";
			waitingText	= "等待对方响应";
			vibrator.vibrate(200);
			// From here type holds the timeout id 1003, so onDestroy's removeMessages(type)
			// cancels this pending timeout.
			type = timeoutMessage;
			//延迟8秒通话超时
			handler.sendEmptyMessageDelayed(type, 8000);
			//隐藏接听按钮
			ivJieting.setVisibility(View.GONE);
			ivHead.setVisibility(View.VISIBLE);
			Glide.with(this).load(userImg).transform(new CircleCropTransformation(this)).into(ivHead);
			// 打开前置
			initPreview();
			//设置状态文字
			tvName.setText(statusText);
			tvDz.setText(waitingText);
		}
	}

	/**
	 * Sends a GET with type=0 and hands the response to ShinpinInviteCallback, which receives this
	 * activity.
	 */
	private void requestRobot(){
		OkGo.get("http://203.0.113.10/api/robot/grv").params("type", 0, new boolean[0])
				.execute(new ShinpinInviteCallback(this));
	}

	//启动通话
	public static boolean startCallWithType(int type, Activity activity) {
		Intent intent = new Intent(activity, ShinpinActivity.class);
		intent.putExtra("type", type);
		// CLEAR_TOP finishes any activities above an existing ShinpinActivity in the task instead
		// of stacking a second copy on top of them.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		return true;
	}
	//启动通话
	public static boolean startCallWithUser(String userImg, String userName, int type, Activity activity) {
		Intent intent = new Intent(activity, ShinpinActivity.class);
		intent.putExtra("user_img", userImg);
		intent.putExtra("user_name", userName);
		intent.putExtra("type", type);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		return true;
	}

	@OnClick({R.id.iv_jieting,R.id.iv_guduan})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.iv_jieting:
				// On the incoming path type is 1 or 2, so the answer message posted 2 s later
				// carries that number as its id.
				if (type != 0) {
					//延迟两秒接通
					handler.sendEmptyMessageDelayed(type, 2000);
					//关闭震动
					vibrator.cancel();
					//给用户短震动，告诉用户接通了
					vibrator.vibrate(100);
					//用户按接通时，状态变为正在接通
					tvDz.setText("正在接通");
				}
				break;
			// Hang-up works on both paths: it replaces any ring pattern with a 100 ms buzz and
			// posts cancelMessage 1002 after 2 s.
			case R.id.iv_guduan:
				//关闭震动
				vibrator.cancel();
				//给用户短震动，告诉用户取消了
				vibrator.vibrate(100);
				//挂断
				handler.sendEmptyMessageDelayed(cancelMessage, 2000);
				//用户按取消时，状态变为正在取消
				tvDz.setText("正在取消");
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		vibrator.cancel();
		//去掉超时消息
		handler.removeMessages(type);
	}



	//处理消息通知
	Handler handler	= new CallStateHandler(this);

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.i(logTag,"3333333333");
		// On Android 6.0 (API 23) and later, the preview is never configured here.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			return;
		}
		if (previewStarted) {
			camera.stopPreview();
			previewStarted = false;
		}

		// Preview needs an open camera. surfaceCreated leaves camera null when opening fails.
		if (null != camera && !previewStarted) {
			Camera.Parameters parameters = camera.getParameters();
			parameters.setPictureFormat(PixelFormat.JPEG);
			// 预览旋转90度
			camera.setDisplayOrientation(90);
			camera.setParameters(parameters);
			camera.startPreview();
			previewStarted = true;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.i(logTag,"222222222");

		// Returning here leaves camera null on API 23 and later, so surfaceChanged and
		// surfaceDestroyed find nothing to start or release.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			return;
		}

		try {
			// 若支持前置摄像头则打开前置，否则打开后置。
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
				// Opens a camera whose info reports it as front-facing; if the loop opens none,
				// camera is still null and the default camera is tried below.
				int numberOfCameras = Camera.getNumberOfCameras();
				for (int i = 0; i < numberOfCameras; i++) {
					Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
					Camera.getCameraInfo(i, cameraInfo);
					if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
						camera = Camera.open(i);
					}
				}

				// 若无前置则打开后置摄像头
				if (null == camera) {
					camera = Camera.open();
				}
			} else {
				camera = Camera.open();
			}

			// 设置预览模式
			camera.setPreviewDisplay(previewHolder);

		} catch (IOException | RuntimeException e) {
			// Releasing a half-set-up camera and nulling it lets the other surface callbacks skip
			// it.
			if (null != camera) {
				camera.release();
				camera = null;
			}

			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.i(logTag,"44444");

		if (null != camera) {
			// Clears any preview callback before stopping and releasing, then resets the flag so a
			// later surface starts fresh.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			previewStarted = false;
			camera.release();
			camera = null;
		}
	}

	private void initPreview() {
		// previewSV must exist in activity_shipin; this runs only on the outgoing path, so
		// incoming calls never receive surface callbacks.
		previewView = (SurfaceView) this.findViewById(R.id.previewSV);
		previewHolder = previewView.getHolder();
		previewHolder.setFormat(PixelFormat.TRANSPARENT); // 顶层透明
		previewHolder.addCallback(this);
		previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

}
