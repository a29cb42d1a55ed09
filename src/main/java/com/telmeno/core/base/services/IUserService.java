package com.telmeno.core.base.services;

import com.telmeno.core.base.beans.wx.WxUserLoginResult;

/** The account service as the ad core asks it. */
public interface IUserService {
    WxUserLoginResult getWxUserInfo();
}
