package com.telmeno.core.base.services;

import com.telmeno.core.base.beans.wx.WxUserLoginResult;

/** The account service as the ad core asks it. */
public interface IUserService {
    WxUserLoginResult getWxUserInfo();

    /** When the user was attributed to an ad channel (ms); 0 until the account module tells. */
    default long getUserAttributionTime() {
        return 0L;
    }

    /**
     * Signs in by the device (ad head). No sign-in service is in this build: answers the error listener,
     * until the account module registers a service that does.
     */
    default void loginByAdHead(com.android.volley.Response.Listener<WxUserLoginResult> listener,
                               com.android.volley.Response.ErrorListener errorListener) {
        if (errorListener != null) {
            errorListener.onErrorResponse(new com.android.volley.VolleyError("no sign-in service"));
        }
    }
}
