/*
 * Keeps no state between payments apart from the singleton and its main-thread Handler. Each
 * aliPay call starts its own thread, so two payments can run at once and each reports only to its
 * own callback.
 */
package com.branovia.xigua.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝支付：由商品信息拼出订单串，在子线程调起支付，结果回到主线程。
 * Only a "9000" result status counts as paid; this class changes no VIP state itself.
 */
public class PayService {

    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_NET_ERROR = "6002";

    /**
     * Created lazily under the class lock, so concurrent first calls get the same object.
     */
    private static PayService instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PayService() {
    }

    public static synchronized PayService getInstance() {
        if (instance == null) {
            instance = new PayService();
        }
        return instance;
    }

    /**
     * 支付宝支付，结果交给 PayCallBack
     */
    public void aliPay(final Activity activity, ShopInfo info, final PayCallBack callBack) {
        final String orderInfo = buildOrderInfo(info);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes or leaves the payment, which is why it runs
                // off the main thread; it takes the Activity to show its pages.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any status other than the two constants, null included, counts as
                        // failure, which reports memo or the fallback text when memo is empty.
                        String status = result.get("resultStatus");
                        String memo = result.get("memo");
                        if (STATUS_SUCCESS.equals(status)) {
                            callBack.onPaySuccess(result.get("result"));
                        } else if (STATUS_NET_ERROR.equals(status)) {
                            callBack.onNetError();
                        } else {
                            callBack.onPayFailure(TextUtils.isEmpty(memo) ? "支付失败" : memo);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 订单串：商品名、数量、金额和类型，加上本地生成的订单号
     */
    private String buildOrderInfo(ShopInfo info) {
        Date now = new Date();
        // 17 digits of local time down to the millisecond plus an unpadded random 0–999, so the
        // number is 18 to 20 characters long, ending in 7 or in 512, say.
        String tradeNo = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(now)
                + (int) (Math.random() * 1000);
        // passback_params carries the ShopInfo type; subject and body both use the title, and body
        // adds " x" and the count.
        String bizContent = "{\"subject\":\"" + info.getTitle() + "\""
                + ",\"body\":\"" + info.getTitle() + " x" + info.getNum() + "\""
                + ",\"total_amount\":\"" + info.getPrice() + "\""
                + ",\"out_trade_no\":\"" + tradeNo + "\""
                + ",\"passback_params\":\"" + info.getType() + "\""
                + ",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        try {
            // Both the timestamp and biz_content are URL-encoded, and the timestamp uses the same
            // instant as the trade number.
            return "method=alipay.trade.app.pay&charset=utf-8&version=1.0"
                    + "&timestamp=" + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now), "UTF-8")
                    + "&biz_content=" + URLEncoder.encode(bizContent, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 支付结果回调，都在主线程调用
     */
    public interface PayCallBack {
        void onNetError();

        void onPayFailure(String payResult);

        void onPaySuccess(String payResult);
    }
}
