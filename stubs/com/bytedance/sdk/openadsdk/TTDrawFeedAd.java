// CSJ (Pangle) ad SDK stand-in (not served): draw (vertical video) feed ad; it plays no video.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(AdSlot slot, Context context) {
        super(slot, context);
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setActivityForDownloadApp(Activity activity) {
    }
}
