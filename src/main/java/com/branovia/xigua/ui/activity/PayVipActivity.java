/*
 * Lets the user pick one of three VIP plans and pay for it through Alipay. onCreate binds views,
 * marks the first plan selected and starts a price request while the pay button stays disabled.
 * showPrices later fills the three rows from prices and enables the button. Plan taps update
 * selectedIndex and the rows' selected state. The pay button opens a bottom popup whose confirm
 * item calls submitOrder, which logs an analytics event and hands PayService a ShopInfo built from
 * the selected price. One onClick serves both the bound views and the popup's rows, telling them
 * apart by view id.
 */
package com.branovia.xigua.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branovia.xigua.R;
import com.branovia.xigua.bean.Price;
import com.branovia.xigua.pay.PayService;
import com.branovia.xigua.pay.ShopInfo;
import com.branovia.xigua.ui.base.BaseActivity;
import com.branovia.xigua.ui.widget.BottomPopupWindow;
import com.branovia.xigua.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayVipActivity extends BaseActivity implements View.OnClickListener {

    String TAG = PayVipActivity.class.getSimpleName();
    /**
     * Not assigned in this file; showPrices and submitOrder read entries 0 to 2, so it needs at
     * least three entries once the pay button is enabled.
     */
    List<Price.DataBean> prices;
    private final int TYPE_ALI = 1;
    private final int TYPE_WECHAT = 2;
    @Bind(R.id.ll_one)
    LinearLayout llOne;
    @Bind(R.id.ll_two)
    LinearLayout llTwo;
    @Bind(R.id.ll_three)
    LinearLayout llThree;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price_1)
    TextView tvPrice1;
    @Bind(R.id.tv_hint_one)
    TextView tvHintOne;
    @Bind(R.id.tv_title_two)
    TextView tvTitleTwo;
    @Bind(R.id.tv_price_2)
    TextView tvPrice2;
    @Bind(R.id.tv_hint_two)
    TextView tvHintTwo;
    @Bind(R.id.tv_title_three)
    TextView tvTitleThree;
    @Bind(R.id.tv_price_3)
    TextView tvPrice3;
    @Bind(R.id.tv_hint_three)
    TextView tvHintThree;
    @Bind(R.id.btn_pay)
    Button btnPay;
    private List<LinearLayout> itemLayouts;
    private int selectedIndex;
    private BottomPopupWindow payDialog;
    private View dialogView;
    private ImageView wechatSelect, aliSelect;
    /**
     * Defaults to Alipay; only the popup's ll_ali and ll_wechat rows change it.
     */
    private int payType = TYPE_ALI;
    private String productName = "购买包月服务";

    // Requests the VIP price list; the callback fills in the price views
    private void initViews() {
        // The button stays disabled until showPrices runs, and it is the only way to open the
        // popup, so no order reads prices before they exist. REQUEST_FAILED_READ_CACHE tries the
        // network first and falls back to the cached response only if that fails.
        btnPay.setEnabled(false);
        ((GetRequest) OkGo.get("http://203.0.113.10/api/p/getVipPrice").cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE))
                .execute(new PayVipPriceCallback(this));
    }

    private void pay(ShopInfo shopInfo) {
        // The payment outcome goes to PayVipPayCallback, which is given this activity.
        PayService.getInstance().aliPay(this, shopInfo, new PayVipPayCallback(this));
    }

    private void initSelection() {
        // Starts on the first plan to match the row marked selected; the list order must match the
        // indexes 0, 1 and 2 that onClick assigns.
        selectedIndex = 0;
        llOne.setSelected(true);
        itemLayouts = new ArrayList<>();
        itemLayouts.add(llOne);
        itemLayouts.add(llTwo);
        itemLayouts.add(llThree);
    }

    void showPrices() {
        btnPay.setEnabled(true);

        // Each row reads a fixed index, so a list shorter than three throws
        // IndexOutOfBoundsException; a time of 3 becomes 3个月会员 and a price of 30 becomes 30元.
        tvTitle.setText(prices.get(0).time + "个月会员");
        tvPrice1.setText(prices.get(0).price + "元");
        tvHintOne.setText(prices.get(0).remark);

        tvTitleTwo.setText(prices.get(1).time + "个月会员");
        tvPrice2.setText(prices.get(1).price + "元");
        tvHintTwo.setText(prices.get(1).remark);

        tvTitleThree.setText(prices.get(2).time + "个月会员");
        tvPrice3.setText(prices.get(2).price + "元");
        tvHintThree.setText(prices.get(2).remark);
    }

    private void submitOrder() {

        Map<String, String> map = new HashMap<>();
        map.put("price",prices.get(selectedIndex).price);
        // The selected price goes into the event attributes; the numeric event value passed is 0.
        MobclickAgent.onEventValue(this, "momoyue_chongzhi_kaitonghuiyuan", map, 0);

        // Uses the same selected price as the analytics event above.
        ShopInfo shopInfo = new ShopInfo(productName, "1", prices.get(selectedIndex).price, 1);
        switch (payType) {
            case TYPE_ALI:
                pay(shopInfo);
                break;
            case TYPE_WECHAT:
                break;
        }
    }

    private void showPayDialog() {
        // The popup and its layout are created on the first open and reused after that; the
        // lookups below repeat on each open against that same layout.
        if (payDialog == null) {
            payDialog = new BottomPopupWindow(this);
            dialogView = LayoutInflater.from(this).inflate(
                    R.layout.select_pay, null);
        }
        aliSelect = (ImageView) dialogView.findViewById(R.id.iv_ali_sel);
        wechatSelect = (ImageView) dialogView.findViewById(R.id.iv_wechat_sel);
        LinearLayout aliLayout = (LinearLayout) dialogView.findViewById(R.id.ll_ali);
        LinearLayout wechatLayout = (LinearLayout) dialogView.findViewById(R.id.ll_wechat);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        // The WeChat row is hidden, so only the Alipay row and the confirm item can be tapped.
        wechatLayout.setVisibility(View.GONE);
        // These listeners are set directly rather than through Butter Knife, and their clicks
        // reach the same onClick switch under ll_ali, ll_wechat and tv_sure.
        aliLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        payDialog.setContentView(dialogView);
        View dialog = getLayoutInflater().inflate(R.layout.activity_pay_vip, null);
        payDialog.showAtLocation(dialog
                , Gravity.BOTTOM, 0, 0);
        payDialog.setBackgroundDrawable(new ColorDrawable(0));
        payDialog.setOutsideTouchable(false);
        payDialog.setFocusable(true);
    }

    private void refreshSelection() {
        // Only the row at selectedIndex ends up selected; for example, selectedIndex 2 clears rows
        // 0 and 1 and selects llThree.
        for (int i = 0; i < itemLayouts.size(); i++) {
            if (i == selectedIndex) {
                itemLayouts.get(i).setSelected(true);
            } else {
                itemLayouts.get(i).setSelected(false);
            }
        }
    }

    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.btn_pay, R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_one:
                selectedIndex = 0;
                refreshSelection();
                break;
            case R.id.ll_two:
                selectedIndex = 1;
                refreshSelection();
                break;
            case R.id.ll_three:
                selectedIndex = 2;
                refreshSelection();
                break;
            case R.id.btn_pay:
                showPayDialog();
                break;
            // The popup is dismissed before the order is submitted.
            case R.id.tv_sure:
                LogUtils.info(TAG, "tv_sure");
                payDialog.dismiss();
                submitOrder();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_ali:
                aliSelect.setImageResource(R.drawable.select);
                wechatSelect.setImageResource(R.drawable.un_select);
                payType = TYPE_ALI;
                break;
            case R.id.ll_wechat:
                wechatSelect.setImageResource(R.drawable.select);
                aliSelect.setImageResource(R.drawable.un_select);
                LogUtils.info(TAG, "iv_wechat_sel");
                payType = TYPE_WECHAT;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_vip);
        // Binding must come first because initSelection reads llOne through llThree and initViews
        // uses btnPay.
        ButterKnife.bind(this);
        initSelection();
        initViews();
    }
}
