/*
 * Loads, shows and reports bidding results for a Baidu full-screen video ad inside the ad-loader
 * framework. loadAfterInit builds a FullScreenVideoAd whose anonymous listener turns SDK callbacks
 * into adListener events, and on load or download failure it records the failure and calls
 * loadNext. The fullScreenVideoAd field is shared by the callbacks, doShow, getAdInfoObject and
 * biddingECPMLoss, so loadAfterInit has to run before the others can use it. Bidding outcomes go
 * back to the SDK in two places: biddingSuccess when the ad is shown, and biddingFail when another
 * loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RequestParameters;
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

/**
 * Subclass of BiddingAdLoader; context, positionId, adListener, AD_LOG_TAG and helpers such as
 * loadFailStat, loadNext and parseEcpm are inherited.
 */
public class BaiduFullScreenVideoAdapter extends BiddingAdLoader {

    /**
     * Null until loadAfterInit assigns it and replaced on each call. onAdShow and biddingECPMLoss
     * check it for null, but doShow and getAdInfoObject do not.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * Returns whatever the base loader decides about eCPM calculation, unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        boolean result;
        long startTime = System.currentTimeMillis();

        result = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317102L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes every argument to the base constructor and adds no state of its own.
     */
    public BaiduFullScreenVideoAdapter(Context ctx, AdSource adsResp, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkSupplier) {
        super(ctx, adsResp, positionConfigItem, adListener, adWorkerParams, sdkSupplier);
    }

    /**
     * Called by the base loader once the SDK is initialised; it starts an asynchronous load whose
     * outcome arrives only through the listener below.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();

        // The listener reads the fullScreenVideoAd field rather than a local. The assignment
        // finishes before load() is called further down, so callbacks from that load see a
        // non-null field.
        fullScreenVideoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // Guards the bidding report in case the show callback arrives while no ad object
                // is held.
                if (fullScreenVideoAd != null) {
                    AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullScreenVideoAd.getECPMLevel());
                    // Win notice for this ad, sent to the SDK at display time using the ad's own
                    // ECPM level as the price.
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317102L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317102L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317102L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();

                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadFailStat(s);
                loadNext();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317102L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();

                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is set only when this loader won bidding. It is derived from the SDK's
                // ECPM level string through parseEcpm; otherwise the current price is left
                // unchanged.
                if (isBiddingWin()) {
                    setCurADSourceEcpmPrice(parseEcpm(fullScreenVideoAd.getECPMLevel()));
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317102L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317102L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317102L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();

                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317102L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdSkip(float v) {

                long startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317102L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }, false);
        // Request parameters and the app SID must both be set before load() is called, because
        // load() is what sends the request.
        RequestParameters requestParameters = createRequestBuilder().build();
        fullScreenVideoAd.setRequestParameters(requestParameters);
        // The app SID comes from the process-wide AdContextProvider singleton, not from this
        // loader's position config.
        fullScreenVideoAd.setAppSid(AdContextProvider.getInstance().getBaiduAppSid());
        fullScreenVideoAd.load();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317102L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object adInfo = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317102L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * 处理竞价的失败上报
     *
     * @param winner
     */
    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(winner);

        if (fullScreenVideoAd != null) {
            // The status code and the winner-derived parameter map both come from the base class,
            // and biddingFail gets them exactly as logged.
            String ecpmStatus = getEcpmStatus();
            HashMap<String, Object> biddingResults = buildEcpmParams(winner);
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmStatus
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingResults.toString());
            fullScreenVideoAd.biddingFail(ecpmStatus, biddingResults);

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317102L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        AdSourceType result = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317102L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    protected void doShow(Activity mainActivity) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAd.show();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317102L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
