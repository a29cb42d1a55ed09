/*
 * Declares the Alipay sign-in and sign-out entry points, each reporting through the given
 * AlipayLoginCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.alipay.AlipayLoginCallback;

/** Alipay sign-in and sign-out. */
public interface AlipayLogin {
    void loginAlipay(Context context, AlipayLoginCallback callback);

    void logoutAlipay(Context context, AlipayLoginCallback callback);
}
