/*
 * Loads one interstitial ad through KsAdSDK's load manager and shows it in an activity, passing
 * SDK events on to the host IAdListener. loadAd defers to runWhenSdkReady, which then calls
 * requestBidToken to issue an asynchronous load. On success, the first returned ad and a new
 * interaction listener are stored in fields before onAdLoaded fires. On an error or an empty
 * result, the worker moves on with loadNext and records the failure. doShow and
 * getAdvertisersInformation both read the stored ad, so they depend on a load having succeeded
 * first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Interstitial worker on top of KsBiddingAdLoader; it reports its source type as INTERACTION and
 * says it supports eCPM calculation.
 */
public class KsInterstitialAdWorker extends KsBiddingAdLoader {
    /**
     * Ad picked by the last successful load; it stays null until then and is replaced by each
     * later successful load.
     */
    private KsInterstitialAd ksInterstitialAd;
    /**
     * Event bridge built for the current ad; doShow attaches it again before showing.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Adds no state of its own; every argument goes straight to KsBiddingAdLoader.
     */
    public KsInterstitialAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adEntrance) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, adEntrance);
    }

    /**
     * Builds the request from createSceneBuilder and starts one load; the method returns at once
     * and the outcome arrives later through onError or onInterstitialAdLoad.
     */
    private void requestBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // On an SDK error, the next source is tried first; the failure is then recorded
                // with the error code and message joined into one string.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317048L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int i) {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs the count reported by the SDK; success or failure is decided in
                // onInterstitialAdLoad, not here.
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317048L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // A null list and an empty list are handled the same way, as a failed load; the
                // early return keeps list.get(0) from running on them.
                if (list == null || list.size() == 0) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692001317048L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is kept; if the SDK returns, say, three ads, the other two are
                // dropped.
                ksInterstitialAd = list.get(0);
                // Passes the ad's media extra info to the base loader's applyPlacementRequestId,
                // before the host is told the load succeeded.
                applyPlacementRequestId(ksInterstitialAd.getMediaExtraInfo());
                // Maps SDK events onto the host listener: a click goes to onAdClicked, a show to
                // onAdShowed, a page dismiss to onAdClosed and a skip to onSkippedVideo. Every
                // callback checks adListener for null first.
                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692001317047L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692001317047L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The SDK's own close callback only logs; the host's close event is sent from
                    // onPageDismiss instead.
                    @Override
                    public void onAdClosed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692001317047L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692001317047L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Both play-error codes are only logged; a video error is not reported to the
                    // host listener.
                    @Override
                    public void onVideoPlayError(int i, int i1) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692001317047L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692001317047L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692001317047L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692001317047L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached right after the ad is picked, so SDK events are routed
                // even if showing starts from the onAdLoaded call below.
                ksInterstitialAd.setAdInteractionListener(interactionListener);

                // Fires only once ksInterstitialAd and interactionListener are both set, so a
                // doShow called from inside onAdLoaded finds a ready ad.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317048L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The load request is deferred until the base class reports the SDK ready; loadAd itself
        // returns without waiting for the result.
        runWhenSdkReady(() -> {
            requestBidToken();
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Interstitials are reported to the framework as the INTERACTION source type.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, whether or not an ad has been loaded.
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's private ad template to expose the first AdInfo
        Field adTemplateField = ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible lets the field be read even though it is not public; any reflection
        // failure, such as a missing field, comes out as the Throwable this method declares.
        adTemplateField.setAccessible(true);
        // The field's value is cast to AdTemplate, and the result depends on the SDK's internal
        // layout for the loaded ad's class.
        AdTemplate adTemplate = (AdTemplate) adTemplateField.get(ksInterstitialAd);
        AdInfo adInformation = null;
        // A null template or an empty adInfoList makes the method return null; otherwise the first
        // AdInfo is returned, in the same way that only the first ad is kept at load time.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInformation = adTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInformation;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no loaded ad or a null activity, nothing is shown and no listener callback fires,
        // so the caller gets no signal.
        if (ksInterstitialAd != null && activity != null) {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
            // Attaches the bridge again so events from this show reach the host listener, even if
            // the ad's listener was changed after loading.
            ksInterstitialAd.setAdInteractionListener(interactionListener);
            // mutedConfig 0 keeps the SDK's default sound setting; 1 turns sound off; any other
            // non-zero value, for example 2, turns sound on.
            if (mutedConfig != 0) {
                videoPlayConfig.setVideoSoundEnable(mutedConfig == 1 ? false : true);
            }
            // Shows the ad over the given activity; the resulting show, click, skip and dismiss
            // events then come back through interactionListener.
            ksInterstitialAd.showInterstitialAd(activity, videoPlayConfig);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
