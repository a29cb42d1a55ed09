package com.syvetor.basis.pay.wxpay;

import android.util.Pair;

/**
 * Told the result of a WeChat payment: first = code (0 ok, 1 cancelled, 2 failed, 3 other), second = message.
 */
public interface PayCallback {
    void onPayResult(Pair<Integer, String> result);
}
