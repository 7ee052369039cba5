package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

/**
 * Test code acting as Alipay (the only place allowed to set PayTask's answer): until reset, a
 * payment tells the shop server that the order named by out_trade_no is paid, then answers "9000".
 */
public final class PaidAlipay {
    private static final PayTask.Answer UNPAID = PayTask.answer;

    private PaidAlipay() {
    }

    public static void payThrough(ShopServer server) {
        PayTask.answer = orderInfo -> {
            String orderNo = orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1");
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", server.markPaid(orderNo) ? "9000" : "4000");
            result.put("result", "");
            result.put("memo", "");
            return result;
        };
    }

    public static void reset() {
        PayTask.answer = UNPAID;
    }
}
