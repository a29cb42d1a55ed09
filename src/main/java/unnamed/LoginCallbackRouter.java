package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** Starts a WeChat sign-in and reports its progress to a {@link LoginCallback}. */
public interface LoginCallbackRouter {
    void loginWeChatWithCallback(String tag, Context context, LoginCallback callback);
}
