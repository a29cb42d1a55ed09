// Baidu Mobads SDK stand-in (not served): price and bidding reports every Baidu ad carries.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

class BiddingAd {
    /** The placeholder ad has no price: an empty level. */
    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }

    public void setAppSid(String appSid) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }
}
