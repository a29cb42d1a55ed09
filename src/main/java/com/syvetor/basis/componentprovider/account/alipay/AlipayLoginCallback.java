package com.syvetor.basis.componentprovider.account.alipay;

/** Told when an Alipay sign-in fails. */
public interface AlipayLoginCallback {
    void onFailure(String msg);
}
