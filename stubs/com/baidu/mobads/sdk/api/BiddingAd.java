// Baidu Mobads SDK stand-in (not served): price and bidding reports every Baidu ad carries.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * In this stub the bidding results are only stored, while the SDK reports wins and losses to its
 * server.
 */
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

    public String getBiddingWinPrice() {
        return biddingWinPrice;
    }

    public String getBiddingLossReason() {
        return biddingLossReason;
    }

    public Map<String, Object> getBiddingLossInfo() {
        return biddingLossInfo;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public String getAppSid() {
        return appSid;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.requestParameters = parameters;
    }

    public RequestParameters getRequestParameters() {
        return requestParameters;
    }
}
