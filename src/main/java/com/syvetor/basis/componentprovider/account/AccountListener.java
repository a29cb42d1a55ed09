package com.syvetor.basis.componentprovider.account;

/** Listener of the account info load. */
public interface AccountListener {
    void onAccountInfo(AccountInfo info);

    void onError(String error);
}
