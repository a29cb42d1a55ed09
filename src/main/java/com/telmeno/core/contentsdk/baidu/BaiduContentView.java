/*
 * Shows a Baidu content feed inside a FrameLayout and relays its events. createView builds the
 * container first and then loads the feed, because loadAd adds the new CpuAdView to that
 * container. The anonymous listener reports load errors and impressions to the optional
 * ContentStateListener and forwards each event to the source's InfoListener. It also records
 * analytics events for content clicks and impressions. Lifecycle, back-key and refresh calls go to
 * the CpuAdView and do nothing before it exists.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.LoadingAware;
import com.telmeno.core.contentsdk.base.info.InfoListener;

import java.util.Map;

import unnamed.EventBuilder;

/**
 * Set up in this order: construct with params, optionally call setLoading, then createView.
 * Calling setLoading after createView still takes effect, because the listener reads
 * loadingCallback each time an event arrives, not when the listener is built.
 */
final class BaiduContentView implements LoadingAware {
    private static final String TAG = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    private final BaiduAdParams params;
    private FrameLayout container;
    private CpuAdView cpuAdView;
    // Set on each load so that the first content impression reports an extra event
    private boolean needsRefresh;
    /**
     * May stay null, and every use inside the listener is null-checked.
     */
    private ContentStateListener loadingCallback;

    BaiduContentView(BaiduAdParams params) {
        this.params = params;
    }

    @Override
    public void setLoading(ContentStateListener callback) {
        long a = java.lang.System.currentTimeMillis();
        try {this.loadingCallback = callback;
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323814L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the container at once, and the feed view is added to it inside loadAd after its data
     * request has started.
     */
    public View createView(Context context) {
        long a = java.lang.System.currentTimeMillis();
        try {container = new FrameLayout(context);
        loadAd(context);
        return container;
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323814L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Each call builds a fresh CpuAdView and sets needsRefresh again. The only caller here is
     * createView, which assigns container beforehand.
     */
    private void loadAd(Context context) {
        long a = java.lang.System.currentTimeMillis();
        try {needsRefresh = true;
        CpuAdView.CpuAdViewInternalStatusListener listener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String s) {
                long a = java.lang.System.currentTimeMillis();
                try { ContentLog.logError(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}),
                        com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + s);
                if (loadingCallback != null) {
                    // The loading listener gets error code 0, and the SDK's message s goes
                    // unchanged to the InfoListener.
                    loadingCallback.changeError(0);
                }
                InfoListener callback = params.getCallback();
                if (callback != null) {
                    callback.onLoadError(s);
                }
                }finally {
                    if( (System.currentTimeMillis() - a) > 1692001323814L) {
                        System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAdClick() {
                long a = java.lang.System.currentTimeMillis();
                try { ContentLog.logInfo(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}),
                        com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                // Both click handlers store the content config in AppActivityTracker before
                // forwarding the click.
                AppActivityTracker.setConfig(params.getContentConfig());
                InfoListener callback = params.getCallback();
                if (callback != null) {
                    callback.onAdClick();
                }
                }finally {
                    if( (System.currentTimeMillis() - a) > 1692001323814L) {
                        System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAdImpression(String s) {
                long a = java.lang.System.currentTimeMillis();
                try {if (loadingCallback != null) {
                    // Ad and content impressions both send loading state 4 on every impression,
                    // not just the first one.
                    loadingCallback.changeLoading(4);
                }
                ContentLog.logInfo(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}),
                        com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + s);
                InfoListener callback = params.getCallback();
                if (callback != null) {
                    callback.onAdImpression(s);
                }
                }finally {
                    if( (System.currentTimeMillis() - a) > 1692001323814L) {
                        System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onContentClick() {
                long a = java.lang.System.currentTimeMillis();
                try { ContentLog.logInfo(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}),
                        com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                // Content clicks, unlike ad clicks, also record an analytics event carrying the
                // content config.
                EventBuilder.builder(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})).putContentConfig(params.getContentConfig()).trackSensors();
                AppActivityTracker.setConfig(params.getContentConfig());
                InfoListener callback = params.getCallback();
                if (callback != null) {
                    callback.onContentClick();
                }
                }finally {
                    if( (System.currentTimeMillis() - a) > 1692001323814L) {
                        System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onContentImpression(String s) {
                long a = java.lang.System.currentTimeMillis();
                try {if (loadingCallback != null) {
                    loadingCallback.changeLoading(4);
                }
                ContentLog.logInfo(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}),
                        com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + s);
                // s is read as an impression count. "3" records three events, while null or
                // non-numeric text keeps the default of 1, and "0" or a negative number records
                // none in the loop below.
                int num = 1;
                try {
                    num = Integer.parseInt(s);
                } catch (Exception e) {
                }
                // Only the first content impression after loadAd records this extra event. refresh
                // does not reset the flag, so impressions after a refresh skip it.
                if (needsRefresh) {
                    EventBuilder.builder(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})).putContentConfig(params.getContentConfig()).trackSensors();
                    needsRefresh = false;
                }

                // Records one event per counted impression, each built fresh with the content
                // config.
                for (int i = 0; i < num; i ++) {
                    EventBuilder.builder(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})).putContentConfig(params.getContentConfig()).trackSensors();
                }
                InfoListener callback = params.getCallback();
                if (callback != null) {
                    callback.onContentImpression(s);
                }
                }finally {
                    if( (System.currentTimeMillis() - a) > 1692001323814L) {
                        System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                long a = java.lang.System.currentTimeMillis();
                if( (System.currentTimeMillis() - a) > 1692001323814L) {
                    System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                long a = java.lang.System.currentTimeMillis();
                if( (System.currentTimeMillis() - a) > 1692001323814L) {
                    System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The channel argument is the parsed id, so an unparseable channel string makes the view
        // use 1090. The request options come from buildWebRequestParam.
        cpuAdView = new CpuAdView(context, params.getSourceId(), params.getChannelId(), params.buildWebRequestParam(), listener);

        // Data is requested before the view is attached to the container.
        cpuAdView.requestData();

        if (container != null) {
            container.addView(cpuAdView);
        }
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323814L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * onResume, onPause and onDestroy each forward to the CpuAdView and do nothing if createView
     * has not run yet.
     */
    public void onResume() {
        long a = java.lang.System.currentTimeMillis();
        try {if (cpuAdView != null) {
            cpuAdView.onResume();
        }
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323814L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void onPause() {
        long a = java.lang.System.currentTimeMillis();
        try {if (cpuAdView != null) {
            cpuAdView.onPause();
        }
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323814L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void onDestroy() {
        long a = java.lang.System.currentTimeMillis();
        try {if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323814L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns false when no feed view exists. Otherwise the CpuAdView's own result says whether it
     * consumed the back key.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        long a = java.lang.System.currentTimeMillis();
        try {return cpuAdView != null && cpuAdView.onKeyBackDown(keyCode, event);
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323814L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    public CpuAdView getCpuAdView() {
        long a = java.lang.System.currentTimeMillis();
        try {return cpuAdView;
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323814L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Requests new data on the existing view without recreating it and without resetting
     * needsRefresh.
     */
    public void refresh() {
        long a = java.lang.System.currentTimeMillis();
        try {if (cpuAdView != null) {
            cpuAdView.requestData();
        }
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323814L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }
}
