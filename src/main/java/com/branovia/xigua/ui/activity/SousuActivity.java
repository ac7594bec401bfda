/*
 * Screen with three text choices that load from preferences, change through pickers started for a
 * result, and on finish are saved back before it returns result 1000. The picker's result code,
 * not the request code, decides which value is updated.
 */
package com.branovia.xigua.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branovia.xigua.MainActivity;
import com.branovia.xigua.R;
import com.branovia.xigua.ui.base.BaseActivity;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.PrefsUtils;

public class SousuActivity extends BaseActivity {

	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.tv_wancheng)
	TextView tvWancheng;
	@Bind(R.id.tv_age)
	TextView tvAge;
	@Bind(R.id.tv_didian)
	TextView tvDidian;
	@Bind(R.id.tv_shengao)
	TextView tvShengao;

	/**
	 * Each code is sent both as the request code and as the picker's type extra; onActivityResult
	 * expects the picker to answer with the same number as its result code, e.g. 1005 for height.
	 */
	private int ageRequest = 1003;
	private int locationRequest = 1004;
	private int heightRequest = 1005;
	private String logTag = "SousuActivity";
	/**
	 * Defaults shown when no value is saved under the matching preference key.
	 */
	private String ageValue = "不限";
	private String locationValue = "不限";
	private String heightValue = "不限";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sousu);
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		// Keys age, toLive and shengao are the ones tv_wancheng writes, so a choice persists
		// between visits only after finishing.
		ageValue = PrefsUtils.getString("age", ageValue);
		locationValue = PrefsUtils.getString("toLive",locationValue);
		heightValue = PrefsUtils.getString("shengao", heightValue);
		tvAge.setText(ageValue);
		tvDidian.setText(locationValue);
		tvShengao.setText(heightValue);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//输出是否进行了回调
		LogUtils.info(logTag,"requestCode=" + requestCode + " resultCode=" + resultCode + "DATA=" + data);

		// 按返回的resultCode判断是哪个页面返回的数据
		if (resultCode == ageRequest) {
			LogUtils.info(logTag,"1");
			ageValue = data.getStringExtra("nl");
			tvAge.setText(ageValue);
			LogUtils.info(logTag,ageValue + "");
		} else if (resultCode == locationRequest) {
			locationValue = data.getStringExtra("dd");
			tvDidian.setText(locationValue);
			LogUtils.info(logTag,locationValue + "");
		} else if (resultCode == heightRequest) {
			heightValue = data.getStringExtra("sg");
			tvShengao.setText(heightValue);
			LogUtils.info(logTag,heightValue + "");
		}
	}

	@OnClick({R.id.iv_back, R.id.tv_age, R.id.tv_wancheng, R.id.tv_didian,
			R.id.tv_shengao })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_didian:
			Intent locationPicker = new Intent(this, DiquActivity.class);
			locationPicker.putExtra("type", locationRequest);
			startActivityForResult(locationPicker, locationRequest);
			break;
		case R.id.tv_age:
			// Age and height both open JuzhudiActivity and differ only in the type extra and the
			// request code.
			Intent agePicker = new Intent(this, JuzhudiActivity.class);
			agePicker.putExtra("type", ageRequest);
			startActivityForResult(agePicker, ageRequest);
			break;
		case R.id.tv_wancheng:
			// Choices made but not finished are lost on back, since only this branch saves them.
			PrefsUtils.saveString("age", ageValue);
			PrefsUtils.saveString("toLive", locationValue);
			PrefsUtils.saveString("shengao",heightValue);
			Intent data = new Intent(this, MainActivity.class);
			setResult(1000, data);
			finish();
			break;
		case R.id.tv_shengao:
			Intent heightPicker = new Intent(this, JuzhudiActivity.class);
			heightPicker.putExtra("type", heightRequest);
			startActivityForResult(heightPicker, heightRequest);
			break;
		}
	}

}
