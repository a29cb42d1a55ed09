/*
 * Receives WeChat's response intent on creation or on redelivery, and routes it through the SDK
 * handler to onResp. There the payment response becomes a code/message pair. The pair goes to the
 * callback held by WxPayManager and is also posted as an event. The activity sets no content and
 * finishes as soon as the first intent is handled.
 */
package com.syvetor.drama.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.syvetor.basis.pay.wxpay.PayCallback;
import com.syvetor.basis.pay.wxpay.WxPayManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.WxPayHelper;

/**
 * Where WeChat returns after a payment: hands the result to the waiting callback and posts PayResultEvent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null, false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Pair<Integer, String> result = WxPayHelper.parsePayResponse(resp);
        PayCallback callback = WxPayManager.getInstance().getCallback();
        // The callback is cleared before the call, so a later response finds no callback and only
        // the event is posted.
        WxPayManager.getInstance().setCallback(null);
        if (callback != null) {
            callback.onPayResult(result);
        }
        WxPayHelper.postPayEvent(result.first, result.second);
    }
}
