/*
 * Loads the ad of the position passed in the launch intent into a full-screen container and shows
 * it as soon as it loads. start builds the intent, and onCreate makes the AdWorker whose callbacks
 * show the ad, close the screen when the ad closes and, depending on finishOnFailure, close it
 * when the ad fails. onDestroy destroys the worker. A subclass reuses the whole flow and changes
 * only the screen class and that failure rule.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import unnamed.AdEventAdapter;

/** Debug screen that loads the splash ad of one position full screen and closes when the ad closes or fails. */
public class SplashTestActivity extends Activity {

    /**
     * Intent extra key under which start stores the position that onCreate reads back.
     */
    private static final String EXTRA_POSITION = "position";

    private AdWorker adWorker;

    public static void start(Context context, String position) {
        start(context, position, SplashTestActivity.class);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, since Android needs a
     * task to start an activity from such a context, for example an application context.
     */
    static void start(Context context, String position, Class<? extends SplashTestActivity> screen) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(EXTRA_POSITION, position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        // The field is assigned before load() is called, so the onAdLoaded callback can call show
        // on it.
        adWorker = new AdWorker(this, new SceneAdRequest(getIntent().getStringExtra(EXTRA_POSITION)), params,
                new AdEventAdapter() {
                    @Override
                    public void onAdLoaded() {
                        adWorker.show(SplashTestActivity.this);
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        Toast.makeText(SplashTestActivity.this, msg, Toast.LENGTH_SHORT).show();
                        if (finishOnFailure()) {
                            finish();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
        adWorker.load();
    }

    /** The splash screen closes when its ad fails; the feed dialog stays open with the toast. */
    protected boolean finishOnFailure() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (adWorker != null) {
            adWorker.destroy();
        }
        super.onDestroy();
    }
}
