// CSJ (Pangle) ad SDK stand-in (not served): the main-thread poster the stand-in ads answer through.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public final class StandInAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
