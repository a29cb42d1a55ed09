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

    /** Whether the user bound a WeChat account; none until the account module registers a service that knows. */
    default boolean hasBindWxInfo() {
        return false;
    }

    /** Whether the user bound an Alipay account; none until the account module registers a service that knows. */
    default boolean hasBindAliInfo() {
        return false;
    }

    /** Uploads the device's CDID to the user's record on the backend. */
    default void updateUserCdid(String cdid, com.android.volley.Response.Listener<org.json.JSONObject> listener,
                                com.android.volley.Response.ErrorListener errorListener) {
        org.json.JSONObject body = new org.json.JSONObject();
        try {
            body.put("cdid", cdid);
        } catch (org.json.JSONException ignored) {
        }
        com.syvetor.basis.net.HttpRequests.post(com.syvetor.basis.net.NetworkUtils2.buildUrl("cdid", "user", null),
                com.syvetor.basis.net.NetworkUtils2.wrapParams(body, com.telmeno.core.adcore.core.AdContextProvider.getContext()),
                listener, errorListener);
    }
}
