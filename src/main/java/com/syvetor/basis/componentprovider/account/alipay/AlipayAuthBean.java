package com.syvetor.basis.componentprovider.account.alipay;

/** The Alipay identity of a signed-in user. */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;
}
