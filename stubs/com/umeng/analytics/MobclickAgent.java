// Stand-in for the Umeng analytics agent (not served).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Only logs; Umeng saves session data here.
 */
public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onKillProcess(Context context) {
        Log.i("MobclickAgent", "onKillProcess " + pageMode);
    }
}
