// CSJ (Pangle) ad SDK stand-in (not served): feed (self-render) ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(AdSlot slot, Context context) {
        super(slot, context);
    }
}
