/*
 * Wraps an ad session from the ad provider, adding a load timeout, debug bypasses and a post-show
 * tip, and forwards events to the caller's listener through ProxyListener. showAd starts loading
 * and arms a 5 s timer. If the timer fires first it reports failure and sets suppressDismiss, so
 * the session's late result is swallowed rather than reported twice. showWithTitle stores a title
 * that ProxyListener turns into an ATipView once the ad shows, and each show raises a per-ad-key
 * counter. The handler is shared by the show methods and the proxy, which clear it to cancel
 * pending timers.
 */
package com.syvetor.drama.cache;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ad.AdComponent;
import com.syvetor.basis.componentprovider.syh.AdEventListener;
import com.syvetor.basis.componentprovider.syh.AdSession;
import com.syvetor.basis.componentprovider.syh.bean.AdEvent;
import com.syvetor.basis.componentprovider.syh.bean.AdInfo2;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.PrefsHelper;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.drama.debug.DebugMenu;
import com.syvetor.vipgift.StringDecoder;

import unnamed.MainThreadPoster;
import unnamed.PrefsStore;

public class AdTipController {

    private final AdSession session;
    private ProxyListener listener;
    /**
     * A no-arg Handler bound to the constructing thread's looper; it carries only the load
     * timeout.
     */
    private Handler handler = new Handler();
    /**
     * Set once the timeout has reported failure, so the next onAdLoaded or onAdFailed from the
     * session is consumed once instead of being forwarded.
     */
    private boolean suppressDismiss = false;
    /**
     * Title to show as a tip after the next onAdShowed; it is cleared once used.
     */
    private String tipTitle;

    public AdTipController(Context context, String adKey, ViewGroup adView, AdEventListener listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setAdKey(adKey);
        request.setContainer(adView);
        session = AdComponent.getInstance().getAdProvider().createSession(request);
        this.listener = new ProxyListener(session, listener);
        session.setListener(this.listener);
    }

    public AdTipController(Context context, String adKey, AdEventListener listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setAdKey(adKey);
        session = AdComponent.getInstance().getAdProvider().createSession(request);
        this.listener = new ProxyListener(session, listener);
        session.setListener(this.listener);
    }

    /**
     * No listener is set here, so listener stays null and notifyFailed, notifyShown and
     * notifyCompleted forward nothing.
     */
    public AdTipController(AdRequest request) {
        session = AdComponent.getInstance().getAdProvider().createSession(request);
    }

    public AdTipController(AdRequest request, AdEventListener listener) {
        session = AdComponent.getInstance().getAdProvider().createSession(request);
        this.listener = new ProxyListener(session, listener);
        session.setListener(this.listener);
    }

    /**
     * Destroys a fresh session created from the same request.
     */
    private static void closeAd(AdRequest request) {
        AdComponent.getInstance().getAdProvider().createSession(request).destroy();
    }

    public static void closeAdDelayed(AdRequest request, int delay) {

        // A delay of zero or less destroys immediately on the calling thread; a positive delay
        // posts the close to the main thread.
        if (delay > 0) {
            MainThreadPoster.postDelayed(() -> closeAd(request), delay);
        } else {
            AdComponent.getInstance().getAdProvider().createSession(request).destroy();
        }
    }


    public void showAd() {
        // Cancels an earlier timeout so that only one is armed per load.
        handler.removeCallbacksAndMessages(null);
        // In debug builds with the debug switch on, nothing loads and a failure is reported after
        // 2 s.
        if (AppUtils2.isDebug() && DebugMenu.isSwitchEnabled()) {
            MainThreadPoster.postDelayed(this::notifyFailed, 2000);
            return;
        }
        session.load();
        // Clears a flag left by an earlier timeout before this load's result is expected.
        suppressDismiss = false;
        // Reports a failure if loading has not finished within 5 seconds
        handler.postDelayed(this::notifyShown, 5000);
    }

    private void notifyFailed() {
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyShown() {
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Set after the failure is forwarded. For example, a load starts at 0 s, this fires at 5
        // s, and a success at 6 s is then dropped and resets the flag.
        suppressDismiss = true;
    }

    /**
     * The session is destroyed only when UserManager says ads should be released; otherwise it
     * stays alive.
     */
    public void release() {
        if (UserManager.getInstance().shouldReleaseAds()) {
            session.destroy();
        }
    }

    public void show(Activity activity) {
        showWithTitle(activity, null);
    }

    public void showWithTitle(Activity activity, String title) {
        // Drops any pending load timeout before showing.
        handler.removeCallbacksAndMessages(null);
        // Debug bypass: when a stored preference matches a decoded value, the real ad is skipped
        // and showed-then-closed is reported after 2 s.
        if (AppUtils2.isDebug() && PrefsHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // bypass
            MainThreadPoster.postDelayed(this::notifyCompleted, 2000);
            return;
        }
        // Stored before show so that onAdShowed can read it.
        this.tipTitle = title;
        session.show(activity);
    }

    private void notifyCompleted() {
        if (listener != null) {
            listener.onAdShowed();
            listener.onAdClosed();
        }
    }

    public AdRequest getAdRequest() {
        return session.getAdRequest();
    }

    public void pause() {
        session.pause();
    }

    public void resume() {
        session.resume();
    }

    public void stopAd() {
        session.stop();
    }

    public AdInfo2 getAdInfo() {
        return session.getAdInfo();
    }

    public boolean isReady() {
        return session.isReady();
    }

    public void refresh() {
        session.refresh();
    }

    public void setListener(AdEventListener listener) {
        // Replaces this controller's proxy, so the notify methods use the new delegate, and
        // registers it on the session's request.
        this.listener = new ProxyListener(session, listener);
        session.getAdRequest().setListener(this.listener);
    }

    /**
     * An inner class, so it reaches the controller's handler, suppressDismiss and tipTitle; each
     * callback calls super and then the delegate, except where noted below.
     */
    private class ProxyListener extends AdEventListener {

        private final AdSession adSession;
        private final AdEventListener delegate;

        public ProxyListener(AdSession adSession, AdEventListener listener) {
            this.adSession = adSession;
            this.delegate = listener;
        }

        @Override
        public void onAdEvent(AdEvent event) {
            super.onAdEvent(event);
            delegate.onAdEvent(event);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();

            // A result arrived, so the pending timeout is cancelled.
            handler.removeCallbacksAndMessages(null);

            // The timeout already reported a failure, so this result is consumed and the flag
            // reset.
            if (suppressDismiss) {
                suppressDismiss = false;
                return;
            }

            delegate.onAdLoaded();
        }

        @Override
        public void onAdFailed(String messgae) {
            super.onAdFailed(messgae);
            handler.removeCallbacksAndMessages(null);

            if (suppressDismiss) {
                suppressDismiss = false;
                return;
            }
            delegate.onAdFailed(messgae);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            delegate.onAdClicked();
        }

        @Override
        public void onAdShowed() {
            super.onAdShowed();
            // Counts shows per ad key in PrefsStore, only when the request and its key are
            // non-null.
            if (adSession.getAdRequest() != null
                && adSession.getAdRequest().getAdKey() != null) {
                PrefsStore.INSTANCE.increaseCount(adSession.getAdRequest().getAdKey());
            }

            // A stored title becomes an icon-less tip bound and shown with the same ad key, so the
            // key check in showWithKey passes; it is cleared so it appears once.
            if (!TextUtils.isEmpty(tipTitle)) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    ATipView adTipView = new ATipView(activity);
                    adTipView.bind(getAdRequest().getAdKey(), tipTitle, null);
                    adTipView.showWithKey(getAdRequest().getAdKey());
                }
                tipTitle = null;
            }


            delegate.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            super.onAdShowFailed();
            delegate.onAdShowFailed();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            delegate.onAdClosed();
        }

        @Override
        public void onVideoFinish() {
            super.onVideoFinish();
            delegate.onVideoFinish();
        }

        @Override
        public void onRewardFinish() {
            super.onRewardFinish();
            delegate.onRewardFinish();
        }

        @Override
        public void onSkippedVideo() {
            super.onSkippedVideo();
            delegate.onSkippedVideo();
        }

        @Override
        public void onStimulateSuccess() {
            super.onStimulateSuccess();
            delegate.onStimulateSuccess();
        }

        @Override
        public void onAdExposure() {
            super.onAdExposure();
            delegate.onAdExposure();
        }
    }
}
