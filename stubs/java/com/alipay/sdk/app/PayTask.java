/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask; a payment service that cannot be had
 * here). Nothing is paid: every order answers "4000" (payment failed) at once, with no network call.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available here; the order was not paid.");
        return result;
    }
}
