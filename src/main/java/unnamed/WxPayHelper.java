/*
 * Starts a WeChat payment, turns the payment response into a code and a message, and posts results
 * on EventBus. startPay stores the caller's PayCallback in the WxPayManager singleton before
 * anything else, so the early failures can report through it and then clear it. After a successful
 * send the callback stays registered for the later response. parsePayResponse maps a response to
 * codes 0 to 3, and postPayEvent wraps a code and a message into a PayResultEvent for subscribers.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.syvetor.basis.pay.wxpay.PayCallback;
import com.syvetor.basis.pay.wxpay.WxPayManager;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {

    public static void startPay(Activity activity, WxPayRequest model, PayCallback payResultCallback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, model.appId, false);
        WxPayManager.getInstance().setCallback(payResultCallback);
        //检查是否有微信
        final int supportApi = api.getWXAppSupportAPI();
        // A WeChat app whose support level is below the payment threshold cannot pay. In that case
        // the callback gets code 3 with a decoded message and is cleared, and a toast is shown.
        if (supportApi < Build.PAY_SUPPORTED_SDK_INT) {
            WxPayManager.getInstance().getCallback().onPayResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            WxPayManager.getInstance().setCallback(null);

            ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        PayReq req = new PayReq();
        req.appId = model.appId;
        req.partnerId = model.partnerId;
        req.prepayId = model.prepayId;
        req.packageValue = model.packageValue;
        req.nonceStr = model.nonceStr;
        req.timeStamp = model.timeStamp;
        req.sign = model.sign;

        // A true result from sendReq only means the request was handed to WeChat; the payment
        // result arrives later as a BaseResp.
        boolean result = api.sendReq(req);

        // A rejected send reports code 3 and clears the callback, without a toast.
        if (!result) {
            WxPayManager.getInstance().getCallback().onPayResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            WxPayManager.getInstance().setCallback(null);
        }
    }

    public static Pair<Integer, String> parsePayResponse(BaseResp resp) {

        int errorCode;
        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        //只处理微信支付回调
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    errorCode = 0;
                    errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errorCode = 1;
                    errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    errorCode = 2;
                    errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    errorCode = 3;
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        errorMsg = resp.errStr;
                    } else {
                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        } else {
            errorCode = 3;
        }

        return Pair.create(errorCode, errorMsg);
    }

    public static void postPayEvent(int result, String msg) {
        PayResultEvent payResultEvent = new PayResultEvent();
        payResultEvent.code = result;
        payResultEvent.msg = msg;
        // Posted on the default EventBus, so only subscribers registered for PayResultEvent
        // receive it.
        EventBus.getDefault().post(payResultEvent);
    }
}
