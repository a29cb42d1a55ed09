/*
 * Routes WeChat and Alipay login requests from any Context to the platform helpers, through one
 * shared instance. Each entry point first resolves an Activity, from the Context itself or else
 * from the top of the activity stack, and returns silently when neither yields one. The target
 * app's availability is checked before the hand-off, and an unavailable app is reported through
 * the caller's callback rather than by throwing. loginWeChatWithCallback wraps loginWeChat and
 * turns its AuthCallback events into the simpler LoginCallback start and fail notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.alipay.AlipayLoginCallback;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;
import com.syvetor.basis.utils.ActivityStackManager;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

public class AccountLoginManager implements WeChatLogin, AlipayLogin, LoginCallbackRouter {
    private AccountLoginManager() {
    }

    public static AccountLoginManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when Holder is first loaded, on the first getInstance
     * call, and JVM class initialisation makes that creation happen once across threads.
     */
    private static class Holder {
        private static final AccountLoginManager INSTANCE = new AccountLoginManager();
    }

    @Override
    public void loginWeChat(Context context, final AuthCallback callback) {
        // A null context returns without invoking the callback, so the caller gets no signal in
        // that case.
        if (context == null) {
            return;
        }

        Activity topActivity = ActivityUtils.getActivityByContext(context);
        // When the Context gives no Activity, the top of the app's own activity stack is used
        // instead.
        if (topActivity == null) {
            topActivity = ActivityStackManager.getInstance().getTopActivity();
            if (topActivity == null) {
                return;
            }
        }

        if (!AppContext.isWeChatAvailable(topActivity)) {
            // callback is used here without a null check, so it must be non-null whenever WeChat
            // is unavailable.
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        WeChatAuthHelper.loginWeChat(topActivity, callback);
    }

    @Override
    public void logoutWeChat(Context context, AuthCallback callback) {

        if (context == null) {
            return;
        }

        Activity topActivity = ActivityUtils.getActivityByContext(context);
        if (topActivity == null) {
            topActivity = ActivityStackManager.getInstance().getTopActivity();
            if (topActivity == null) {
                return;
            }
        }

        // Unlike login, revoking skips the WeChat availability check.
        WeChatAuthHelper.revokeWeChatAuth(topActivity, callback);
    }

    @Override
    public void loginAlipay(Context context, AlipayLoginCallback callback) {
        if (context == null) {
            return;
        }

        Activity topActivity = ActivityUtils.getActivityByContext(context);
        if (topActivity == null) {
            topActivity = ActivityStackManager.getInstance().getTopActivity();
            if (topActivity == null) {
                return;
            }
        }

        // The Alipay check takes no Context, unlike the WeChat check.
        if (!AppContext.isAlipayAvailable()) {
            callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AlipayLoginHelper.loginAlipay(topActivity, callback);

    }

    @Override
    public void logoutAlipay(Context context, AlipayLoginCallback callback) {

    }

    @Override
    public void loginWeChatWithCallback(String tag, Context context, final LoginCallback callback) {

        // When WeChat is unavailable nothing happens: no onLoginStart and no failure is reported.
        // loginWeChat repeats the check against the resolved Activity.
        if (AppContext.isWeChatAvailable(context)) {
            if (callback != null) {
                callback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }

            loginWeChat(context, new AuthCallbackAdapter() {

                @Override
                public void onResult(AdResult result) {
                    // Success only reaches the adapter; the LoginCallback gets no success
                    // notification from this method.
                    super.onResult(result);
                }

                @Override
                public void onError(String e) {
                    super.onError(e);
                    if (callback != null) {
                        callback.onLoginFail();
                    }
                }

                @Override
                public void onComplete() {
                    // WeChatAuthHelper calls onComplete when the user cancels, so a cancelled
                    // login is reported as onLoginFail, the same as an error.
                    super.onComplete();
                    if (callback != null) {
                        callback.onLoginFail();
                    }
                }
            });
        }

    }

}
