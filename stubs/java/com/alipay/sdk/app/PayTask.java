/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask; a payment service that cannot be had
 * here). Nothing is paid: every order answers "4000" (payment failed) at once, with no network call.
 * Only test code may set {@link #answer} to stand in for the provider's other answers (such as paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Set by tests alone: answers each order string in the provider's place; null answers unpaid. */
    public static java.util.function.Function<String, Map<String, String>> answer;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (answer != null) return answer.apply(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available here; the order was not paid.");
        return result;
    }
}
