package com.telmeno.core.base.beans.wx;

/** The result of a WeChat authorization: WeChat's error code (BaseResp.ErrCode; 0 when the user authorized). */
public class WxLoginResult {
    private final int resultCode;

    public WxLoginResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
