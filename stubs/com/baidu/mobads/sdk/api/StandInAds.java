// Baidu Mobads SDK stand-in (not served): the main-thread poster the stand-in ads answer through.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class StandInAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }
}
