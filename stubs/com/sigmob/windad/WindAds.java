// Sigmob SDK stand-in (not served): the SDK entry; its bidding token names this device's SDK session.
package com.sigmob.windad;

import java.util.UUID;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private final String sdkToken = UUID.randomUUID().toString();

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public String getSDKToken() {
        return sdkToken;
    }
}
