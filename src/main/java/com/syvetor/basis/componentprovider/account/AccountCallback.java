package com.syvetor.basis.componentprovider.account;

/** Answer of the account request of {@code AccountManager}. */
public interface AccountCallback {
    void onSuccess(AccountInfo info);

    void onFailure(String msg);
}
