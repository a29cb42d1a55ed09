// CSJ (Pangle) ad SDK stand-in (not served): makes ad loaders and the token a server-side bid request carries.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.UUID;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The token a server-side bid request carries for this slot. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return slot.getCodeId() + "-" + adType + "-" + UUID.randomUUID();
    }
}
