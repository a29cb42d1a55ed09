/*
 * Gives read access to the signed-in account through the registry's AccountService, which returns
 * an empty AccountInfo before sign-in, so these getters never see a null account.
 */
package com.syvetor.basis.componentprovider.account;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentProvider;

/** Read access to the signed-in account. */
public class AccountProvider {
    private static final AccountProvider INSTANCE = new AccountProvider();

    public static AccountProvider getInstance() {
        return INSTANCE;
    }

    public AccountService getAccountService() {
        return ComponentProvider.Companion.getInstance().getAccountService();
    }

    public AccountInfo getAccountInfo() {
        return getAccountService().getAccountInfo();
    }

    public String getUserId() {
        String userId = getAccountInfo().userId;
        // Null and empty both come back as "".
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public String getClientIp() {
        String ip = getAccountInfo().clientIp;
        // Only null is replaced; an empty string passes through.
        return ip == null ? "" : ip;
    }

    /** The account's user (its creation time). */
    public UserInfo getUserInfo() {
        UserInfo user = new UserInfo();
        // A fresh UserInfo on each call; its createTime is 0 when no account is kept.
        user.createTime = getAccountInfo().createTime;
        return user;
    }
}
