/*
 * Wraps an ExpressInterstitialAd from the mobads SDK as a bidding ad loader. The base class calls
 * loadAfterInit, which builds the ad for positionId, attaches a listener and starts the load. The
 * interstitialAd field is the state shared by every method: loadAfterInit sets it, and doShow,
 * biddingECPMLoss and getAdInfoObject read it afterwards. The anonymous listener routes SDK events
 * back into the loader. Click, close and exposure go to adListener, load errors go to loadFailStat
 * and then loadNext, and a successful video download records the bid price before reporting the ad
 * as loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialAdapter extends BiddingAdLoader{

    /**
     * Null until loadAfterInit runs and replaced on each later load. doShow and biddingECPMLoss
     * check it for null, but getAdInfoObject reads through it directly, so that method is only
     * meaningful after a load has started.
     */
    private ExpressInterstitialAd interstitialAd;
    @Override
    protected AdSourceType getAdSourceType() {
        // Each method reads the clock before and after its real work and prints only when the
        // elapsed milliseconds exceed the fixed threshold; the value the method returns does not
        // depend on this block.
        long nowTimeForCheckProguard = System.currentTimeMillis();
        // The base loader uses this value to classify the adapter as an interaction (interstitial)
        // placement.
        AdSourceType sourceType = AdSourceType.INTERACTION;
        long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
        if (offsetTimeForCheckProguard > 1692001317098L) {
            System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long nowTimeForCheckProguard = System.currentTimeMillis();
        // No adapter-specific logic: ECPM support is whatever the superclass decides.
        boolean isSupport = super.isSupportCalculateECPM();
        long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
        if (offsetTimeForCheckProguard > 1692001317098L) {
            System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupport;
    }

    @Override
    protected Object getAdInfoObject() throws Throwable {
        long nowTimeForCheckProguard = System.currentTimeMillis();
        // Reads the SDK's internal ad object through two nested private fields.
        Object fieldValue = ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The second reflective hop reads a field of the intermediate object, and that value is
        // returned as the ad info. Any failure from either field lookup propagates to the caller,
        // because the method declares Throwable.
        Object adInfo = ReflectUtils.reflect(fieldValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
        if (offsetTimeForCheckProguard > 1692001317098L) {
            System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    protected void biddingECPMLoss(AdLoader winLoader) {
        long nowTimeForCheckProguard = System.currentTimeMillis();
        // The superclass runs first, so its loss bookkeeping happens even when no SDK ad was ever
        // created.
        super.biddingECPMLoss(winLoader);
        if (interstitialAd != null){
            // The loss reason comes from getEcpmStatus, and the parameter map is built against the
            // winning loader. Both are logged with the source type and positionId, then passed
            // unchanged to the SDK's biddingFail.
            String reason = getEcpmStatus();
            HashMap biddingMap = buildEcpmParams(winLoader);
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingMap.toString());
            interstitialAd.biddingFail(reason, biddingMap);
        }
        long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
        if (offsetTimeForCheckProguard > 1692001317098L) {
            System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long nowTimeForCheckProguard = System.currentTimeMillis();
        // Shows only when the SDK reports the ad as ready. A null ad or an ad that is not ready
        // fails immediately with code -100, the same code used when exposure fails.
        if (interstitialAd != null && interstitialAd.isReady()){
            interstitialAd.show(activity);
        } else {
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
        if (offsetTimeForCheckProguard > 1692001317098L) {
            System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards every argument to the bidding base class; no SDK object exists until loadAfterInit.
     */
    public BaiduInterstitialAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String adSdkSourceStr) {
        super(ctx, adSource, positionConfigItem, listener, adWorkerParams, adSdkSourceStr);
    }

    @Override
    protected void loadAfterInit() {
        long nowTimeForCheckProguard = System.currentTimeMillis();
        // A new SDK ad object is created for every load, bound to the application context and this
        // loader's positionId.
        interstitialAd = new ExpressInterstitialAd(application, positionId);

        // The app sid from the shared AdContextProvider is set before the listener and the load,
        // so the request is made with it.
        interstitialAd.setAppSid(AdContextProvider.getInstance().getBaiduAppSid());
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdCacheSuccess() {
                long nowTimeForCheckProguard = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
                if (offsetTimeForCheckProguard > 1692001317098L) {
                    System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long nowTimeForCheckProguard = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
                if (offsetTimeForCheckProguard > 1692001317098L) {
                    System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long nowTimeForCheckProguard = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
                if (offsetTimeForCheckProguard > 1692001317098L) {
                    System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long nowTimeForCheckProguard = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adListener may be null, so every forwarding callback checks it before use.
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
                if (offsetTimeForCheckProguard > 1692001317098L) {
                    System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long nowTimeForCheckProguard = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
                if (offsetTimeForCheckProguard > 1692001317098L) {
                    System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(int error, String message) {
                long nowTimeForCheckProguard = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(error, message);
                loadNext();
                long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
                if (offsetTimeForCheckProguard > 1692001317098L) {
                    System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int error, String message) {
                long nowTimeForCheckProguard = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(error, message);
                loadNext();
                long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
                if (offsetTimeForCheckProguard > 1692001317098L) {
                    System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long nowTimeForCheckProguard = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
                if (offsetTimeForCheckProguard > 1692001317098L) {
                    System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long nowTimeForCheckProguard = System.currentTimeMillis();
                notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
                if (offsetTimeForCheckProguard > 1692001317098L) {
                    System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long nowTimeForCheckProguard = System.currentTimeMillis();
                if (isBiddingWin()){
                    double ecpm = parseEcpm(interstitialAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                if (adListener != null){
                    AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adListener.onAdLoaded();
                }
                long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
                if (offsetTimeForCheckProguard > 1692001317098L) {
                    System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long nowTimeForCheckProguard = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
                if (offsetTimeForCheckProguard > 1692001317098L) {
                    System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long nowTimeForCheckProguard = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
                if (offsetTimeForCheckProguard > 1692001317098L) {
                    System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Request parameters are applied after the listener is attached. load is called last, so
        // every callback the load triggers reaches the listener above.
        interstitialAd.setRequestParameters(createRequestBuilder().build());
        interstitialAd.load();
        long offsetTimeForCheckProguard = System.currentTimeMillis() - nowTimeForCheckProguard;
        if (offsetTimeForCheckProguard > 1692001317098L) {
            System.out.println(offsetTimeForCheckProguard + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
