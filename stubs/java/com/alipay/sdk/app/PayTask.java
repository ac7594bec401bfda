// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), not served by any registry. Billing
// is not rebuilt: payV2 always answers unpaid (resultStatus "6001", the user cancelled), unless a
// test has called PayTask.setPaidForTest(true), which makes it answer paid ("9000"). Nothing else
// sets that switch.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: true makes every following payV2 answer paid, false unpaid again. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Answers at once (the real one blocks while the user pays): keys resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "处理成功");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
