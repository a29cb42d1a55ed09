/*
 * Adapts the app-facing AdSession to an AdWorker. The worker is created lazily from the request's
 * ad key, context and banner container, and load, show, refresh and destroy pass through to it.
 * The inner Bridge receives the worker's callbacks and forwards each one to whatever listener the
 * request holds at that moment, both as a generic AdEvent and as the matching direct callback.
 * When the request enables caching, a delivered loader is put into ValidCacheHelper and taken out
 * again on show or destroy.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.componentprovider.syh.AdEventListener;
import com.syvetor.basis.componentprovider.syh.AdSession;
import com.syvetor.basis.componentprovider.syh.bean.AdEvent;
import com.syvetor.basis.componentprovider.syh.bean.AdInfo2;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.ValidCacheHelper;
import com.telmeno.core.adcore.core.bean.AdExtraReward;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

/** An app ad session served by an {@link AdWorker} of the request's position. */
public class AdSessionImpl implements AdSession {
    private final AdRequest request;
    private AdWorker worker;
    private boolean destroyed;
    private boolean paused;

    public AdSessionImpl(AdRequest request) {
        this.request = request;
    }

    private AdWorker worker() {
        // Built on first use. The request's context is preferred, and the application context is
        // the fallback when the request has none.
        if (worker == null) {
            Context context = request.getContext() != null ? request.getContext() : AdContextProvider.getContext();
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(request.getContainer());
            worker = new AdWorker(context, new SceneAdRequest(request.getAdKey()), params, new Bridge());
        }
        return worker;
    }

    @Override
    public void load() {
        // Clearing destroyed lets a destroyed session load again with a fresh worker, since
        // destroy also dropped the old one.
        destroyed = false;
        worker().load();
    }

    @Override
    public void show(Activity activity) {
        AdLoader loader = worker().getSucceedLoader();
        if (loader != null) {
            ValidCacheHelper.remove(loader);
        }
        // If no worker existed yet, worker() creates one with nothing loaded, and its show reports
        // a show failure through the Bridge.
        worker().show(activity);
    }

    @Override
    public void destroy() {
        // Once the session is destroyed, AdSessionProvider.createSession hands out a new session
        // for the same request instead of this one.
        destroyed = true;
        if (worker != null) {
            AdLoader loader = worker.getSucceedLoader();
            if (loader != null) {
                ValidCacheHelper.remove(loader);
            }
            worker.destroy();
            worker = null;
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void pause() {
        // Only records the flag; nothing here pauses the worker.
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void stop() {
        // Unlike destroy, this leaves destroyed false and does not touch ValidCacheHelper; the
        // next load builds a new worker.
        if (worker != null) {
            worker.destroy();
            worker = null;
        }
    }

    @Override
    public void refresh() {
        // Calls stop and then load, so the load starts a new worker from the first waterfall slot.
        stop();
        load();
    }

    @Override
    public boolean isReady() {
        return worker != null && worker.isReady();
    }

    @Override
    public AdInfo2 getAdInfo() {
        // The fields stay unset when no ad has been delivered.
        AdInfo2 info = new AdInfo2();
        AdLoader loader = worker != null ? worker.getSucceedLoader() : null;
        if (loader != null) {
            info.setSourceId(loader.getSource() != null ? loader.getSource().getSourceType() : null);
            info.setDetail(loader.getPositionId());
            info.setDetailValue(String.valueOf(loader.getPositionType()));
            info.setEcpm(loader.getEcpm());
        }
        return info;
    }

    @Override
    public AdRequest getAdRequest() {
        return request;
    }

    @Override
    public void setListener(AdEventListener listener) {
        request.setListener(listener);
    }

    private AdEventListener listener() {
        // Read on every callback, so setListener takes effect for all later events.
        return request.getListener();
    }

    /** Passes the worker's callbacks to the request's current listener. */
    private class Bridge implements IAdListener2 {
        private void event(int type, String msg) {
            AdEventListener l = listener();
            if (l != null) {
                l.onAdEvent(new AdEvent(type, msg));
            }
        }

        @Override
        public void onAdLoaded() {
            // Cached under the request's ad key and the loader's position type.
            if (request.isCacheEnabled() && worker != null && worker.getSucceedLoader() != null) {
                AdLoader loader = worker.getSucceedLoader();
                ValidCacheHelper.put(request.getAdKey(), loader.getPositionType(), loader);
            }
            event(AdEvent.LOADED, null);
            AdEventListener l = listener();
            if (l != null) l.onAdLoaded();
        }

        @Override
        public void onAdFailed(String msg) {
            event(AdEvent.FAILED, msg);
            AdEventListener l = listener();
            if (l != null) l.onAdFailed(msg);
        }

        @Override
        public void onAdClicked() {
            event(AdEvent.CLICKED, null);
            AdEventListener l = listener();
            if (l != null) l.onAdClicked();
        }

        @Override
        public void onAdShowed() {
            event(AdEvent.SHOWED, null);
            AdEventListener l = listener();
            if (l != null) {
                l.onAdShowed();
                // A show is also reported as an exposure.
                l.onAdExposure();
            }
        }

        @Override
        public void onAdShowFailed() {
            AdEventListener l = listener();
            if (l != null) l.onAdShowFailed();
        }

        @Override
        public void onAdClosed() {
            event(AdEvent.CLOSED, null);
            AdEventListener l = listener();
            if (l != null) l.onAdClosed();
        }

        @Override
        public void onSkippedVideo() {
            AdEventListener l = listener();
            if (l != null) l.onSkippedVideo();
        }

        @Override
        public void onVideoFinish() {
            AdEventListener l = listener();
            if (l != null) l.onVideoFinish();
        }

        @Override
        public void onStimulateSuccess() {
            event(AdEvent.REWARDED, null);
            AdEventListener l = listener();
            if (l != null) l.onStimulateSuccess();
        }

        @Override
        public void onRewardFinish() {
            AdEventListener l = listener();
            if (l != null) l.onRewardFinish();
        }

        /**
         * The IAdListener2 extras (detailed show failure, extra reward, reward failure) are not
         * forwarded to the app listener.
         */
        @Override
        public void onAdShowFailed(ErrorInfo info) {
        }

        @Override
        public void onAdExtraReward(AdExtraReward reward) {
        }

        @Override
        public void onStimulateFail(ErrorInfo info) {
        }
    }
}
