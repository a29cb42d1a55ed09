package com.syvetor.basis.componentprovider.account.alipay;

/** Result of an Alipay sign-in; a failure reaches {@link #onError}. */
public interface AlipayCallback extends AlipayLoginCallback {
    void onResult(AlipayAuthBean authBean);

    void onError(String msg);

    void onComplete();

    @Override
    default void onFailure(String msg) {
        onError(msg);
    }
}
