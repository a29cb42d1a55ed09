package com.telmeno.core.debug;

import android.app.Activity;

/** Debug dialog that loads the feed ad of one position into its box; a failure is shown as a toast. */
public class FeedTestDialogActivity extends SplashTestActivity {

    public static void start(Activity context, String position) {
        start(context, position, FeedTestDialogActivity.class);
    }

    @Override
    protected boolean finishOnFailure() {
        return false;
    }
}
