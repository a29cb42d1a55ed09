/*
 * Contract for WeChat sign-in and sign-out, each reporting back through an AuthCallback.
 */
package unnamed;

import android.content.Context;

/** WeChat sign-in and sign-out. */
public interface WeChatLogin {
    void loginWeChat(Context context, AuthCallback callback);

    void logoutWeChat(Context context, AuthCallback callback);
}
