package com.syvetor.basis.componentprovider.account;

/** The account's user: when it was created. */
public class UserInfo {
    public long createTime;
}
