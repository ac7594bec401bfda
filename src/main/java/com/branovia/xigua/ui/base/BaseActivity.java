/*
 * Base screen that locks portrait orientation, makes the status bar translucent on API 19 and up
 * with a transparent tint, reports app start to the push agent, and wraps every subclass layout in
 * a shared frame with a top bar. onCreate inflates that frame through super.setContentView; the
 * overridden setContentView methods then place subclass content inside layout_content. Subclasses
 * must call super.onCreate before setContentView, setStatusBarColor or setTitleBarVisible, because
 * those use the views and the tint manager created there.
 */
package com.branovia.xigua.ui.base;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.branovia.xigua.R;
import com.umeng.message.PushAgent;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 基类的Activity
 */
public class BaseActivity extends AppCompatActivity {

	private FrameLayout contentLayout;
	RelativeLayout topLayout;
	private String tag = "BaseActivity";
	private SystemBarTintManager statusBarTint;


	private void initViews(){
		// Calls the superclass version directly, since this class's own setContentView needs
		// contentLayout to exist already.
		super.setContentView(R.layout.baseactivity_layout);
		contentLayout=(FrameLayout) findViewById(R.id.layout_content);
		topLayout=(RelativeLayout) findViewById(R.id.rl_dingbu);
	}

	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// Sets or clears only the translucent-status bit and leaves the other window flags
			// unchanged.
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * 设置状态栏颜色
	 * @param statusBarColor  状态栏颜色
	 */
	protected void setStatusBarColor(int statusBarColor) {
		// Throws if called before onCreate has created statusBarTint.
		statusBarTint.setStatusBarTintColor(statusBarColor);
	}

	/**
	 * 设置标题栏显示
	 * @param visible 标题栏显示状态
	 */
	protected void setTitleBarVisible(boolean visible){
		// GONE, unlike INVISIBLE, also frees the bar's layout space.
		if(visible)
			topLayout.setVisibility(View.VISIBLE);
		else
			topLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			setTranslucentStatus(true);
		}
		PushAgent.getInstance(this).onAppStart();
		statusBarTint = new SystemBarTintManager(this);
		statusBarTint.setStatusBarTintEnabled(true);
		setStatusBarColor(Color.TRANSPARENT);
		initViews();
	}

    @Override
	public void setContentView(int layoutResID) {
		// Clears earlier content, so a second call swaps the layout instead of stacking it.
		contentLayout.removeAllViews();
		View.inflate(this, layoutResID, contentLayout);
		// Needed because super.setContentView is bypassed here, and that call would otherwise fire
		// this callback.
		onContentChanged();
	}

    @Override
	public void setContentView(View view) {
    	contentLayout.removeAllViews();
    	contentLayout.addView(view);
		onContentChanged();
	}

    @Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
    	contentLayout.removeAllViews();
    	contentLayout.addView(view, params);
		onContentChanged();
	}
	
	
	
}
