package com.syvetor.basis.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;
import com.syvetor.basis.net.HttpRequests;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import unnamed.ResultCallback2;
import unnamed.WxPayHelper;
import unnamed.WxPayRequest;

/**
 * The app's in-app purchase service: it first asks the backend for the product's order, then pays that
 * order with WeChat Pay through the WeChat SDK (WxPayHelper) or with Alipay's PayTask. An answer without
 * its success code (200) or without an order ends unpaid before any payment SDK is reached.
 * Success is reported with {"productId", "payMode"}; failures with {"productId", "payMode", "code", "msg"}.
 */
public class InnerBuyService implements ISyhInnerBuyService {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static String hidden() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void pay(Activity activity, PayParams params, @PayMode int mode,
                    ResultCallback2<JSONObject> success, ResultCallback2<JSONObject> fail) {
        if (mode != PAY_MODE_WECHAT && mode != PAY_MODE_ALIPAY) {
            answer(params, mode, Pair.create(3, String.valueOf(mode)), success, fail);
            return;
        }
        JSONObject fields = new JSONObject();
        try {
            fields.put("productId", params.productId);
            fields.put("payMode", mode);
        } catch (JSONException ignored) {
        }
        String url = NetworkUtils2.buildUrl(NetworkUtils2.getBaseHost(activity), hidden(), hidden(), activity);
        HttpRequests.send(url, NetworkUtils2.wrapParams(fields, activity),
                json -> payOrder(activity, params, mode, json, success, fail),
                error -> answer(params, mode, Pair.create(3, String.valueOf(error.getMessage())), success, fail));
    }

    /** Pays the order the backend answered; no order ends unpaid. */
    private void payOrder(Activity activity, PayParams params, int mode, JSONObject answer,
                          ResultCallback2<JSONObject> success, ResultCallback2<JSONObject> fail) {
        JSONObject order = answer.optInt(hidden()) == 200 ? answer.optJSONObject(hidden()) : null;
        WxPayRequest wxOrder = order != null && mode == PAY_MODE_WECHAT
                ? JSON.parseObject(order.toString(), WxPayRequest.class) : null;
        String aliOrder = order != null && mode == PAY_MODE_ALIPAY ? order.optString(hidden()) : null;
        if (wxOrder != null && !TextUtils.isEmpty(wxOrder.prepayId)) {
            WxPayHelper.startPay(activity, wxOrder, result -> answer(params, mode, result, success, fail));
        } else if (!TextUtils.isEmpty(aliOrder)) {
            new Thread(() -> {
                Map<String, String> result = new PayTask(activity).payV2(aliOrder, true);
                String status = result.get("resultStatus");
                Pair<Integer, String> paid = Pair.create(PayTask.STATUS_PAID.equals(status) ? 0 : 1, status);
                mainHandler.post(() -> answer(params, mode, paid, success, fail));
            }).start();
        } else {
            answer(params, mode, Pair.create(3, "no order"), success, fail);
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
        if (result.first == 0) {
            success.onResult(data);
        } else {
            fail.onResult(data);
        }
    }
}
