/*
 * Adapts the Ks ad SDK's rewarded video to the ad framework's loader, through the bidding loader
 * base class. loadAd waits for the SDK to be ready, then requests an ad. It keeps the first ad
 * returned and reports the load result to the shared adListener. doShow attaches a listener that
 * turns SDK playback events into adListener callbacks and statistics flags, then plays the ad. A
 * monitor keyed by monitorKey is started just before playback and stopped when playback starts or
 * fails. A successful load must come before doShow or getAdvertisersInformation, because both read
 * the stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.AdExtraReward;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 快手激励视频广告
 */
public class KsRewardVideoAdapter extends KsBiddingAdLoader {

    /**
     * Stays null until a load returns a usable ad. doShow then returns without doing anything, and
     * getAdvertisersInformation throws.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Made of a decoded prefix, the position type and this object's hashCode, so each adapter
     * instance gets its own monitor key for startMonitor and stopMonitor.
     */
    private String monitorKey;
    /**
     * Holds one decoded entry and is passed unchanged to startMonitor on every show.
     */
    private ArrayList<String> monitorIds;

    public KsRewardVideoAdapter(Context ctx, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem sceneAdConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, sdkSupplier, sceneAdConfigItem, adListener, adWorkerParams, requestId);
        this.monitorKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + sceneAdConfigItem.getAdPositionType() + hashCode();
        this.monitorIds = new ArrayList<>();
        this.monitorIds.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Loads a rewarded video ad for the scene from createSceneBuilder. An error falls through to
     * the next source. A good result stores the ad and reports that it loaded.
     */
    private void requestBidToken() {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        KsScene series = createSceneBuilder()
                .build();
        loadManager.loadRewardVideoAd(series, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + code + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + msg);
                // The next source is asked for before the failure statistic is recorded.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + msg);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // A null list, an empty list and a null first element all take the failure path.
                // When several ads come back, only index 0 is kept; with three ads, the other two
                // are ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);
                    // The placement request id is taken from the ad's media extra info before
                    // onAdLoaded fires, so it is set when listeners react.
                    applyPlacementRequestId(rewardVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
    }

    @Override
    protected void loadAd() {
        // The request is deferred until the base class finds the SDK ready.
        runWhenSdkReady(() -> requestBidToken());
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // A missing or disabled ad, or a null activity, returns silently. No show-failure callback
        // is sent.
        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable() || activity == null) {
            return;
        }
        // The interaction listener is attached before showRewardVideoAd, so events raised during
        // playback are caught.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (adListener != null) {
                    // The click-sameness flag is written to the statistics bean before the click
                    // is passed on.
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (adListener != null) {
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    // Every dismissal sends onRewardFinish and then onAdClosed, whether or not
                    // onRewardVerify ran before it.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }
            @Override
            public void onVideoPlayError(int i, int i1) {
                // Ends the monitor started in doShow. Its result is ignored here, while on play
                // start it becomes a statistic.
                AdActionControl.getInstance().stopMonitor(monitorKey);
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + i1);
                showFailStat(i + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + i1);
                // The SDK's first code becomes the error code. The second is appended to a decoded
                // prefix to form the message.
                notifyShowFailed(i, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + i1);
            }

            @Override
            public void onVideoPlayEnd() {
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoSkipToEnd(long l) {
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayStart() {
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The boolean from stopMonitor is stored as whether the ad was shown with a view.
                // saveResuourceId's result, keyed by the placement request id, is stored as
                // whether the resource is the same.
                boolean stopMonitor = AdActionControl.getInstance().stopMonitor(monitorKey);
                mStatisticsAdBean.setIsShowWithView(stopMonitor);
                boolean saveResuourceId = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{},
                        new byte[]{}), mStatisticsAdBean.getPlacementRequestId());
                mStatisticsAdBean.setIsSameResource(saveResuourceId);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onRewardVerify() {
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onRewardStepVerify(int i, int i1) {

            }

            @Override
            public void onExtraRewardVerify(int i) {
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + i);
                // Only the value 1 grants an extra reward, and only when the listener implements
                // IAdListener2. Every other value is just logged as a warning.
                if (i == 1) {
                    if (adListener != null && adListener instanceof IAdListener2) {
                        IAdListener2 adListener2 = (IAdListener2) adListener;
                        adListener2.onAdExtraReward(new AdExtraReward());
                    }
                } else {
                    AppLogger.logWarn(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + i + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        // Playback is forced to portrait.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        // A mutedConfig of 0 leaves the SDK's sound default. 1 turns sound off, and any other
        // nonzero value turns it on; for example, 2 gives setVideoSoundEnable(true).
        if (mutedConfig != 0) {
            config.setVideoSoundEnable(!(mutedConfig == 1));
        }
        // The monitor starts right before playback and is stopped by the play-start or play-error
        // callback.
        AdActionControl.getInstance().startMonitor(monitorKey, monitorIds);
        rewardVideoAd.showRewardVideoAd(activity, config);
    }

    /**
     * An IAdListener2 gets an ErrorInfo with the code and message. Other listeners get the
     * no-argument callback, and a null listener gets nothing.
     */
    protected void notifyShowFailed(int code, String message) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    /**
     * 获取广告主信息
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads, by reflection, a field declared on the ad's runtime class, with the name taken
        // from a decoded string. A missing field throws NoSuchFieldException, a null rewardVideoAd
        // throws NullPointerException, and a value that is not an AdInfo fails the cast with
        // ClassCastException. The method's throws clause passes all of these to the caller.
        Field adInfoField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        adInfoField.setAccessible(true);
        Object o = adInfoField.get(rewardVideoAd);
        AdInfo info = (AdInfo) o;
        return info;
    }

}
