// Stand-in for Alipay's PayTask (com.alipay.sdk.app, billing): payments here always end unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs an Alipay payment. No payment can be made here: every payment answers "6001" (the payer
 * left without paying). Only a test class in this package may put another Answer in its place.
 */
public class PayTask {

    /** How a payment ends, as the map Alipay hands back (resultStatus, result, memo). */
    interface Answer {
        Map<String, String> pay(String orderInfo);
    }

    static Answer answer = orderInfo -> {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    };

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order; Alipay blocks until the payer is done, so callers run it off the main
     * thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return answer.pay(orderInfo);
    }
}
