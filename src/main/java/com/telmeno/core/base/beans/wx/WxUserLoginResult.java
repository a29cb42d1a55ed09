package com.telmeno.core.base.beans.wx;

/** The signed-in WeChat user as the account service knows it (with the user's current IP and city). */
public class WxUserLoginResult {
    private String userId;
    private String currentIp;
    private String currentCity;

    public String getUserId() { return userId; }
    public void setUserId(String v) { userId = v; }
    public String getCurrentIp() { return currentIp; }
    public void setCurrentIp(String v) { currentIp = v; }
    public String getCurrentCity() { return currentCity; }
    public void setCurrentCity(String v) { currentCity = v; }
}
