package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import androidx.annotation.IntDef;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ResultCallback2;

/**
 * In-app purchase: pays for one product through WeChat Pay or Alipay.
 * The success callback means only that the billing service took the payment;
 * membership itself is confirmed by the backend afterwards.
 */
public interface ISyhInnerBuyService {

    int PAY_MODE_WECHAT = 1;
    int PAY_MODE_ALIPAY = 2;

    @IntDef({PAY_MODE_WECHAT, PAY_MODE_ALIPAY})
    @Retention(RetentionPolicy.SOURCE)
    @interface PayMode {
    }

    class PayParams {
        public String productId;
        public int payMode;
    }

    void pay(Activity activity, PayParams params, @PayMode int mode,
             ResultCallback2<JSONObject> success, ResultCallback2<JSONObject> fail);
}
