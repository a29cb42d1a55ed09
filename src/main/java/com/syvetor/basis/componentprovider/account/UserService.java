package com.syvetor.basis.componentprovider.account;

import com.syvetor.basis.componentprovider.ComponentProvider;

/** The signed-in user's token and login code. */
public class UserService {
    public String getToken() {
        String token = ComponentProvider.Companion.getInstance().getAccountService().getAccountInfo().token;
        return token == null ? "" : token;
    }

    /** The login code of the account (its user id). */
    public String getCode() {
        return AccountProvider.getInstance().getUserId();
    }

    /** Reloads the account from the backend. */
    public void refreshConfig() {
        ComponentProvider.Companion.getInstance().getAccountService().refreshUserInfo();
    }
}
