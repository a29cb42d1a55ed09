/*
 * Starts a payment by mode and turns every outcome into one JSON object delivered to one of the
 * two callbacks. WeChat goes through WxPayHelper, whose result goes straight to answer. Alipay's
 * blocking PayTask runs on a new thread and its result is posted back to the main thread. Any
 * other mode fails at once with code 3.
 */
package com.syvetor.basis.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.alipay.sdk.app.PayTask;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;

import org.json.JSONObject;

import java.util.Map;

import unnamed.ResultCallback2;
import unnamed.WxPayHelper;
import unnamed.WxPayRequest;

/**
 * The app's in-app purchase service: WeChat Pay through the WeChat SDK (WxPayHelper),
 * Alipay through Alipay's PayTask. Success is reported with {"productId", "payMode"};
 * failures with {"productId", "payMode", "code", "msg"}.
 */
public class InnerBuyService implements ISyhInnerBuyService {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void pay(Activity activity, PayParams params, @PayMode int mode,
                    ResultCallback2<JSONObject> success, ResultCallback2<JSONObject> fail) {
        if (mode == PAY_MODE_WECHAT) {
            WxPayRequest request = new WxPayRequest();
            // The WeChat request's prepayId is filled from params.productId.
            request.prepayId = params.productId;
            WxPayHelper.startPay(activity, request, result -> answer(params, mode, result, success, fail));
        } else if (mode == PAY_MODE_ALIPAY) {
            new Thread(() -> {
                Map<String, String> result = new PayTask(activity).payV2(params.productId, true);
                String status = result.get("resultStatus");
                // Code 0 only when resultStatus equals PayTask.STATUS_PAID; any other status, null
                // included, gives code 1 with that status as msg.
                Pair<Integer, String> answer = Pair.create(PayTask.STATUS_PAID.equals(status) ? 0 : 1, status);
                mainHandler.post(() -> answer(params, mode, answer, success, fail));
            }).start();
        } else {
            // Example: mode 7 fails with {"productId":…, "payMode":7, "code":3, "msg":"7"}.
            answer(params, mode, Pair.create(3, String.valueOf(mode)), success, fail);
        }
    }

    private static void answer(PayParams params, int mode, Pair<Integer, String> result,
                               ResultCallback2<JSONObject> success, ResultCallback2<JSONObject> fail) {
        JSONObject data = new JSONObject();
        try {
            data.put("productId", params.productId);
            data.put("payMode", mode);
            if (result.first != 0) {
                data.put("code", result.first);
                data.put("msg", result.second);
            }
        } catch (Exception ignored) {
        }
        // The callbacks are not null-checked, so both must be non-null. Success data carries only
        // productId and payMode.
        if (result.first == 0) {
            success.onResult(data);
        } else {
            fail.onResult(data);
        }
    }
}
