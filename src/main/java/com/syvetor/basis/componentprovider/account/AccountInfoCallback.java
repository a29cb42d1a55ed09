package com.syvetor.basis.componentprovider.account;

/** Answer of an account-info request. */
public interface AccountInfoCallback {
    void onSuccess(AccountInfo info);

    void onError(String msg);
}
