// Baidu Mobads SDK stand-in (not served): price and bidding reports every Baidu ad carries.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

class BiddingAd {
    private String ecpmLevel = "";
    private String biddingWinPrice;
    private String biddingLossReason;
    private Map<String, Object> biddingLossInfo;
    private String appSid;
    private RequestParameters requestParameters;

    /** The placeholder ad has no price: an empty level. */
    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void biddingSuccess(String price) {
        biddingWinPrice = price;
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        biddingLossReason = reason;
        biddingLossInfo = info;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.requestParameters = parameters;
    }
}
