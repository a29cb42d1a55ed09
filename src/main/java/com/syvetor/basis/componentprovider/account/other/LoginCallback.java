package com.syvetor.basis.componentprovider.account.other;

/** Progress of a sign-in started through the login router. */
public interface LoginCallback {
    enum LOGIN_STYLE {
        WEIXIN,
        ALIPAY
    }

    void onLoginStart(LOGIN_STYLE style);

    void onLoginFail();
}
