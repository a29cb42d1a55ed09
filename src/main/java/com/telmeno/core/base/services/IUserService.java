package com.telmeno.core.base.services;

import com.telmeno.core.base.beans.wx.WxUserLoginResult;

/** The account service as the ad core asks it. */
public interface IUserService {
    WxUserLoginResult getWxUserInfo();

    /** When the user was attributed to an ad channel (ms); 0 until the account module tells. */
    default long getUserAttributionTime() {
        return 0L;
    }
}
