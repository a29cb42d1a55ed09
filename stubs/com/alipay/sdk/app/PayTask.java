// Stand-in for Alipay's PayTask (SDK not served): a billing service that answers unpaid unless a test sets it paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Result status of a paid order. */
    public static final String STATUS_PAID = "9000";
    /** Result status when the user leaves the payment unpaid. */
    public static final String STATUS_UNPAID = "6001";

    private static volatile boolean paidForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Only a test calls this: the next payments answer paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Pays the order; blocks until the (stand-in) service answers. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? STATUS_PAID : STATUS_UNPAID);
        result.put("result", orderInfo == null ? "" : orderInfo);
        result.put("memo", "");
        return result;
    }
}
