package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (billing: Alipay can't be had here). A payment is never
 * made: payV2 answers 6001, the user left the payment unpaid. Only a test's own call to
 * setResultStatusForTest may make it answer another status, such as 9000 (paid).
 */
public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the status that payV2 answers from now on; null goes back to unpaid. */
    public static void setResultStatusForTest(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * orderInfo and showPayLoading are not read here; Alipay's payV2 opens its cashier for that
     * order.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status == null ? "6001" : status);
        result.put("memo", status == null ? "用户中途取消" : "");
        result.put("result", "");
        return result;
    }
}
