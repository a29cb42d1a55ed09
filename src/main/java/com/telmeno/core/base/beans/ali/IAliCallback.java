package com.telmeno.core.base.beans.ali;

/** Told the result of an Alipay sign-in. */
public interface IAliCallback {
    void onLoginSuccessful(AliUserLoginResult aliUserLoginResult);

    void onLoginFailure(String error);
}
