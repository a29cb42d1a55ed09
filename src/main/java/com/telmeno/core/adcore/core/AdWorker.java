package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigStore;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.ValidCacheHelper;
import com.telmeno.core.adcore.ad.loader.cache.AdStatisticsCache;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.bean.AdExtraReward;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractAdPresenter;
import unnamed.AdInstallManager;
import unnamed.AdReporter;
import unnamed.AdTrackerHub;
import unnamed.AdStatisticsReporter;
import unnamed.PendingAdInstall;
import unnamed.PositionAdLoader;
import unnamed.TrackerFacade;

/**
 * Loads one ad position: walks the position's waterfall of network slots (from its
 * {@link PositionConfigBean}), asks the registered networks for a loader of each slot and
 * keeps the first that delivers; {@link #show(Activity)} shows it.
 */
public class AdWorker {
    public static final String ERROR_NO_CONFIG = "no position config";
    public static final String ERROR_NO_FILL = "no ad filled";

    private final Context context;
    private final SceneAdRequest request;
    private AdWorkerParams params;
    private IAdListener adListener;

    private final List<PositionConfigBean.PositionConfigItem> waterfall = new ArrayList<>();
    private int nextIndex;
    private AdLoader currentLoader;
    private AdLoader succeedLoader;
    private boolean loading;
    private boolean destroyed;
    private boolean pushCache;
    private String lastError;

    public AdWorker(Context context, SceneAdRequest request) {
        this(context, request, null, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.request = request;
        this.params = params != null ? params : new AdWorkerParams();
        this.adListener = listener;
    }

    public void setAdListener(IAdListener listener) {
        this.adListener = listener;
    }

    public IAdListener getAdListener() {
        return adListener;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public String getPositionId() {
        return request != null ? request.getAdProductId() : null;
    }

    /** Loads the position; the listener hears onAdLoaded or onAdFailed. */
    public void load() {
        if (destroyed || loading) {
            return;
        }
        if (succeedLoader != null) {
            succeedLoader.destroy();
            succeedLoader = null;
        }
        PositionConfigBean config = PositionConfigStore.getInstance().get(getPositionId());
        if (config == null) {
            // not held yet: fetched from the backend; PositionAdLoader resolves the position's first slot or fails
            PositionConfigStore.getInstance().fetch(getPositionId(), new PositionAdLoader(getPositionId(), new PositionAdLoader.AdLoadCallback() {
                @Override
                public void onAdIdResolved(String adId) {
                    load();
                }

                @Override
                public void onError(int code, String message) {
                    lastError = ERROR_NO_CONFIG;
                    notifyFailed(ERROR_NO_CONFIG);
                }
            }));
            return;
        }
        if (config.getAdConfig() == null || config.getAdConfig().isEmpty()) {
            lastError = ERROR_NO_CONFIG;
            notifyFailed(ERROR_NO_CONFIG);
            return;
        }
        waterfall.clear();
        waterfall.addAll(config.getAdConfig());
        nextIndex = 0;
        loading = true;
        loadNextSlot();
    }

    private void loadNextSlot() {
        while (nextIndex < waterfall.size()) {
            PositionConfigBean.PositionConfigItem item = waterfall.get(nextIndex++);
            AdLoader loader = createLoader(item);
            if (loader == null) {
                continue;
            }
            currentLoader = loader;
            loader.getStatisticsAdBean().setStartRequestTime(System.currentTimeMillis());
            AdStatisticsReporter.reportRequest(loader.getStatisticsAdBean());
            loader.setChain((failed, message) -> {
                if (failed != currentLoader || destroyed) {
                    return;
                }
                lastError = message;
                reportFailed(failed, message);
                failed.destroy();
                currentLoader = null;
                loadNextSlot();
            });
            loader.load();
            return;
        }
        loading = false;
        notifyFailed(lastError != null ? lastError : ERROR_NO_FILL);
    }

    private static void finishRequest(AdLoader loader) {
        long now = System.currentTimeMillis();
        loader.getStatisticsAdBean().setFinishRequestTime(now);
        loader.getStatisticsAdBean().setAdRequestTake(now - loader.getStatisticsAdBean().getStartRequestTime());
    }

    private static void reportFailed(AdLoader loader, String message) {
        finishRequest(loader);
        AdStatisticsReporter.uploadAdRequestError(loader.getStatisticsAdBean(), -1, message);
    }

    private AdLoader createLoader(PositionConfigBean.PositionConfigItem item) {
        for (AdSource source : AdSourceFactory.getInstance().getSources()) {
            if (!source.isEnabled()) {
                continue;
            }
            AdSource slotSource = source.withType(item.getAdPlatform() != null ? item.getAdPlatform() : "");
            LoaderListener listener = new LoaderListener();
            AdLoader loader = slotSource.createLoader(context, item, listener, params, getPositionId());
            if (loader != null) {
                listener.owner = loader;
                return loader;
            }
        }
        return null;
    }

    private void notifyFailed(String msg) {
        if (adListener != null) {
            adListener.onAdFailed(msg);
        }
    }

    /** Shows the loaded ad; a call before a load delivered reports a show failure. */
    public void show(Activity activity) {
        // the show limits (TrackerFacade: rate limit, frequency control) may hold a loaded ad back
        if (succeedLoader == null || !succeedLoader.isLoaded()
                || TrackerFacade.tryAcquire(sceneId(), getPositionId(), adType(succeedLoader), false, false) > 0) {
            if (adListener != null) {
                adListener.onAdShowFailed();
                if (adListener instanceof IAdListener2) {
                    ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(-1, ERROR_NO_FILL));
                }
            }
            return;
        }
        succeedLoader.show(activity);
    }

    private String sceneId() {
        return request != null ? request.getSceneId() : null;
    }

    private static String adType(AdLoader loader) {
        return String.valueOf(loader.getPositionType());
    }

    public boolean isReady() {
        return succeedLoader != null && succeedLoader.isLoaded();
    }

    public AdLoader getSucceedLoader() {
        return succeedLoader;
    }

    /** Short text about the delivered ad (network, placement, price) or the last error. */
    public String getAdInfo() {
        if (succeedLoader == null) {
            return lastError;
        }
        return succeedLoader.getSource().getSourceType() + " " + succeedLoader.getPositionId() + " " + succeedLoader.getEcpm();
    }

    public String getLastError() {
        return lastError;
    }

    public void destroy() {
        destroyed = true;
        Q();
    }

    /** Loads the position as a preload: the delivered ad also goes into the valid-ad cache of the position. */
    public void loadPushCacheSafe() {
        pushCache = true;
        load();
    }

    /** Frees the delivered and the pending ad, so that the worker can load again. */
    public void Q() {
        loading = false;
        if (currentLoader != null) {
            currentLoader.destroy();
        }
        if (succeedLoader != null) {
            ValidCacheHelper.remove(succeedLoader);
            succeedLoader.destroy();
        }
        currentLoader = null;
        succeedLoader = null;
    }

    /** The native ad data of the delivered ad; null before a load delivered or for ads that render themselves. */
    public AbstractAdPresenter<?> U() {
        return succeedLoader != null ? succeedLoader.getNativeAdData() : null;
    }

    /** Reports that the app takes the delivered ad. */
    public void trackMGet() {
        if (succeedLoader != null) AdStatisticsReporter.reportLoad(succeedLoader.getStatisticsAdBean());
    }

    /** Reports whether the delivered ad is ready to show. */
    public void trackMPrepare() {
        if (succeedLoader != null) AdStatisticsReporter.reportAdBeanWithStatus(succeedLoader.getStatisticsAdBean(), isReady() ? 1 : 0);
    }

    /** What the network loaders report, passed on to the worker's listener. */
    private class LoaderListener implements IAdListener2 {
        AdLoader owner;

        @Override
        public void onAdLoaded() {
            if (destroyed || currentLoader == null || owner != currentLoader) {
                return;
            }
            succeedLoader = currentLoader;
            currentLoader = null;
            loading = false;
            succeedLoader.markLoaded();
            finishRequest(succeedLoader);
            AdStatisticsReporter.reportFill(succeedLoader.getStatisticsAdBean());
            AdStatisticsReporter.uploadAdRequestSuccess(succeedLoader.getStatisticsAdBean(), 1);
            if (pushCache) {
                ValidCacheHelper.put(getPositionId(), succeedLoader.getPositionType(), succeedLoader);
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String msg) {
            lastError = msg;
            if (currentLoader != null && owner == currentLoader) {
                AdLoader failed = currentLoader;
                currentLoader = null;
                reportFailed(failed, msg);
                failed.destroy();
                loadNextSlot();
            }
        }

        @Override
        public void onAdClicked() {
            if (owner != null) {
                AdStatisticsReporter.reportClick(owner.getStatisticsAdBean());
                if (request != null) AdReporter.getInstance(context).reportAdClick(request, getPositionId(), sceneId(), owner.getPositionType(), null);
                // a clicked download ad is watched for its install
                AdInstallManager.getInstance().addRecord(PendingAdInstall.create(owner.getStatisticsAdBean()));
            }
            SdkCore.CONFIG_SERVICE.countClick();
            if (adListener != null) adListener.onAdClicked();
        }

        @Override
        public void onAdShowed() {
            if (owner != null) {
                AdStatisticsReporter.reportShow(owner.getStatisticsAdBean());
                AdStatisticsCache.getInstance().put(getPositionId(), owner.getStatisticsAdBean());
                if (request != null) AdReporter.getInstance(context).reportAdShow(request, getPositionId(), sceneId(), owner.getPositionType(), null);
                TrackerFacade.reportPending(sceneId(), getPositionId(), adType(owner));
                AdTrackerHub.getInstance().dispatchLoad(owner);
            }
            SdkCore.CONFIG_SERVICE.countShow();
            if (adListener != null) adListener.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            if (adListener != null) adListener.onAdShowFailed();
        }

        @Override
        public void onAdClosed() {
            if (owner != null) {
                AdStatisticsReporter.reportAdClose(owner.getStatisticsAdBean());
                TrackerFacade.reportComplete(sceneId(), getPositionId(), adType(owner), 1, owner.getSource().getSourceType());
            }
            if (adListener != null) adListener.onAdClosed();
        }

        @Override
        public void onSkippedVideo() {
            if (adListener != null) adListener.onSkippedVideo();
        }

        @Override
        public void onVideoFinish() {
            if (adListener != null) adListener.onVideoFinish();
        }

        @Override
        public void onStimulateSuccess() {
            if (owner != null) AdStatisticsReporter.reportAdReward(owner.getStatisticsAdBean());
            if (adListener != null) adListener.onStimulateSuccess();
        }

        @Override
        public void onRewardFinish() {
            if (adListener != null) adListener.onRewardFinish();
        }

        @Override
        public void onAdShowFailed(ErrorInfo info) {
            if (adListener instanceof IAdListener2) ((IAdListener2) adListener).onAdShowFailed(info);
        }

        @Override
        public void onAdExtraReward(AdExtraReward reward) {
            if (adListener instanceof IAdListener2) ((IAdListener2) adListener).onAdExtraReward(reward);
        }

        @Override
        public void onStimulateFail(ErrorInfo info) {
            if (adListener instanceof IAdListener2) ((IAdListener2) adListener).onStimulateFail(info);
        }
    }
}
