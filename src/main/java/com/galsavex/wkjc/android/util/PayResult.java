package com.galsavex.wkjc.android.util;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2 (keys resultStatus, result, memo): "9000" in resultStatus
 * means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
