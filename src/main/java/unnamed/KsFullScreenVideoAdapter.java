/*
 * Loads one full-screen video ad through KsAdSDK and shows it on request, passing SDK callbacks on
 * to the adListener inherited from KsBiddingAdLoader. loadAd waits until the SDK is ready, then
 * calls requestBidToken. A successful load stores the first ad in fullScreenVideoAd, records its
 * eCPM and signals onAdLoaded. An empty or failed load calls loadNext instead. doShow only acts
 * after such a load: it attaches an interaction listener and plays the ad in a portrait config
 * that follows mutedConfig, and getAdvertisersInformation reads an AdInfo out of the same stored
 * ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter extends KsBiddingAdLoader {

    /**
     * Holds the first ad from the latest successful load and stays null until then. doShow and
     * getAdvertisersInformation both read it, so they depend on a load having finished.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener,adWorkerParams,requestId);
    }

    /**
     * 加载全屏视频广告
     */
    private void requestBidToken() {
        long startTime = System.currentTimeMillis();
        // The request comes from the base class's createSceneBuilder. The call returns at once,
        // and the outcome arrives later through the anonymous listener below.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(),
                new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        long startTime = System.currentTimeMillis();
                        // The error code and message are joined into one log line.
                        AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        // The load is handed on to the next source before the failure statistic is
                        // recorded with the same code and message.
                        KsFullScreenVideoAdapter.this.loadNext();
                        loadFailStat(i+StringDecoder.decode(new byte[]{}, new byte[]{})+s);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692001317041L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> adResultData) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692001317041L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adResultData) {
                        long startTime = System.currentTimeMillis();
                        AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only the first element is used. A null list, an empty list or a null
                        // first element all take the failure branch, just like onError.
                        if (adResultData != null && adResultData.size() > 0 && adResultData.get(0) != null) {
                            fullScreenVideoAd = adResultData.get(0);

                            // The ad's media extra info goes to the base class's
                            // applyPlacementRequestId before the listener is told the ad loaded.
                            applyPlacementRequestId(fullScreenVideoAd.getMediaExtraInfo());
                            // An eCPM of zero or below is skipped, so the source price keeps
                            // whatever the base class already held. Otherwise it is divided by
                            // 100.0 as a double, so 1500 becomes 15.0 and 1234 becomes 12.34.
                            if (fullScreenVideoAd.getECPM() > 0) {
                                setCurADSourceEcpmPrice(fullScreenVideoAd.getECPM() / 100.0);
                            }
                            // onAdLoaded fires only after the ad is stored and the price is set,
                            // so a show or price lookup made from this callback sees both.
                            if (adListener != null) adListener.onAdLoaded();
                        } else {
                            KsFullScreenVideoAdapter.this.loadNext();
                            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692001317041L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The method reference defers the request until the base class reports the SDK ready, so
        // the load manager is never asked for an ad before then.
        runWhenSdkReady(this::requestBidToken);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally. This tells the base loader that this source supplies an eCPM,
     * which onFullScreenVideoAdLoad fills in when it is positive.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The type is reported as REWARD_VIDEO, in line with onPageDismiss firing onRewardFinish.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no loaded ad, an ad for which isAdEnable is false, or a null activity, nothing is
        // shown and adListener gets no callback at all.
        if (null != fullScreenVideoAd && fullScreenVideoAd.isAdEnable() && activity != null) {
            // The listener is attached before showFullScreenVideoAd, so playback events from the
            // show call reach adListener.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) adListener.onAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001317041L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Every dismissal reports reward finish and then close, in that order.
                        // This includes dismissals after onSkippedVideo, because nothing here
                        // tracks whether playback completed.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001317041L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    long startTime = System.currentTimeMillis();
                    // A playback error is only logged with both codes. adListener receives no
                    // failure or close from this path.
                    AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001317041L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) adListener.onVideoFinish();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001317041L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // adListener's shown signal is tied to the start of video playback rather than
                    // to the page opening.
                    if (adListener != null) adListener.onAdShowed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001317041L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) adListener.onSkippedVideo();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001317041L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // showLandscape(false) asks for portrait playback.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false).build();
            // When mutedConfig is 0, the SDK's default sound setting is kept. A value of 1
            // disables sound, and any other nonzero value enables it, so a value of 2 leads to
            // setVideoSoundEnable(true).
            if (mutedConfig != 0) {
                config.setVideoSoundEnable(!(mutedConfig == 1));
            }
            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only the ad's exact runtime class, not its superclasses. It
        // throws NoSuchFieldException if the field is absent, and the getClass call throws
        // NullPointerException if no ad has loaded. The method declares Throwable so these reach
        // the caller.
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Access checks are turned off so that get can read a non-public field. A value that is
        // not an AdInfo fails with ClassCastException on the cast below.
        declaredField.setAccessible(true);
        AdInfo info = (AdInfo) declaredField.get(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
