/*
 * Maps the account backend's JSON to public fields by the name in each JSONField; keys absent from
 * the JSON leave the strings null and createTime at 0.
 */
package com.syvetor.basis.componentprovider.account;

import com.alibaba.fastjson.annotation.JSONField;

/** The user's account as the account backend reports it. */
public class AccountInfo {
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "bindAccount")
    public String bindAccount;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "fallbackName")
    public String fallbackName;
    @JSONField(name = "userId")
    public String userId;
    @JSONField(name = "clientIp")
    public String clientIp;
    /**
     * Being a long, it is 0 when unknown, never null.
     */
    @JSONField(name = "createTime")
    public long createTime;
    @JSONField(name = "avatarUrl")
    public String avatarUrl;
    @JSONField(name = "defaultAvatarUrl")
    public String defaultAvatarUrl;
}
