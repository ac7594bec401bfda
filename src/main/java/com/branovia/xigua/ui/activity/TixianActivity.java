/*
 * Screen where one of three preset labels or a free-entry field is highlighted at a time;
 * selectAmount keeps that single highlight, and the confirm button shows a toast or opens
 * VipHintController depending on MyApp's isWithdrawRestricted flag.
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
import com.branovia.xigua.ui.widget.VipHintController;
import com.branovia.xigua.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TixianActivity extends BaseActivity {

	@Bind(R.id.tv_one)
	TextView tvOne;
	@Bind(R.id.tv_two)
	TextView tvTwo;
	@Bind(R.id.tv_three)
	TextView tvThree;
	@Bind(R.id.edt_gold)
	EditText edtGold;

	/**
	 * The index in this list is what selectAmount compares against: 0 is tvOne, 1 is tvTwo, 2 is
	 * tvThree.
	 */
	private List<TextView> amountViews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tixian);
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		edtGold.setCursorVisible(false);
		amountViews = new ArrayList<TextView>();
		amountViews.add(tvOne);
		amountViews.add(tvTwo);
		amountViews.add(tvThree);
		selectAmount(0);
	}

	/**
	 * Highlights the label at position and greys the rest; any position outside 0..2, such as the
	 * -1 from a tap on the input, leaves all three grey. It always deselects the input and hides
	 * its cursor.
	 */
	private void selectAmount(int position) {
		for (int i = 0; i < amountViews.size(); i++) {
			if (position == i) {
				amountViews.get(i).setSelected(true);
				amountViews.get(i).setTextColor(
						getResources().getColor(R.color.pink_sure));
			} else {
				amountViews.get(i).setSelected(false);
				amountViews.get(i).setTextColor(
						getResources().getColor(R.color.gray));
			}
		}
		edtGold.setSelected(false);
		edtGold.setCursorVisible(false);
	}

	@OnClick({ R.id.iv_back, R.id.tv_one, R.id.tv_two, R.id.tv_three,
			R.id.btn_sure, R.id.edt_gold })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_one:
			selectAmount(0);
			break;
		case R.id.tv_two:
			selectAmount(1);
			break;
		case R.id.tv_three:
			selectAmount(2);
			break;
		case R.id.edt_gold:
			selectAmount(-1);
			// Selected again after selectAmount(-1) cleared it, so the input ends up the only
			// highlighted choice.
			edtGold.setSelected(true);
			edtGold.setCursorVisible(true);
			break;
		case R.id.btn_sure:
			if (MyApp.getInstance().isWithdrawRestricted()) {
				ToastUtils.showToast(this, "条件不满足，再接再厉~");
			} else {
				new VipHintController(this).show();
			}
			break;
		}
	}

}
