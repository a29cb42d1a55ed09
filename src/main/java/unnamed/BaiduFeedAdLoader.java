/*
 * Loads one feed ad for a position through the Baidu native SDK, wraps it for display and reports
 * bidding outcomes back to the SDK. The constructor binds a BaiduNativeManager to positionId, and
 * loadAfterInit starts the request. The load callback keeps the first response in nativeResponse
 * and builds nativeAdData, while every failure path records a stat and hands off to loadNext.
 * biddingECPMLoss and the show listener set in doShow both read the stored response, so they
 * report to the SDK only after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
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
import java.util.List;

/**
 * Works through the BiddingAdLoader template: the superclass calls loadAfterInit, biddingECPMLoss
 * and doShow, and this class supplies the SDK-specific behavior.
 */
public class BaiduFeedAdLoader extends BiddingAdLoader {

    /**
     * Returns the superclass answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean retVal = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001317100l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * First response of the latest successful load, or null before one arrives; the bidding
     * reports check it for null before use.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader, so every load goes through the same manager and position.
     */
    private BaiduNativeManager nativeManager;
    public BaiduFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, position, adListener, adWorkerParams, requestId);
        // positionId is an inherited field, not a constructor argument, so its value here comes
        // from the superclass state after super returns.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = createRequestBuilder().build();
        // The app sid is set again on each load from the shared AdContextProvider instance, before
        // the request is sent.
        nativeManager.setAppSid(AdContextProvider.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, handled the same way as onNativeFail.
                // It returns early, so nativeAdData stays unset and onAdLoaded is not fired.
                if(list == null || list.size() == 0){
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1692001317099l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any others in the list are dropped.
                nativeResponse = list.get(0);
                // The price is recorded only when this source won bidding, using the response's
                // own ECPM level passed through parseEcpm.
                if(isBiddingWin()){
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // style 37 is a video ad whose material is preloaded
                if(nativeResponse.getStyleType() == 37){
                    AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Video ads get a wrapper that also takes the context. The cast below assumes
                    // the SDK returned its XAdNativeResponse type for this style.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse)nativeResponse).preloadVideoMaterial();
                }else {
                    AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // All other styles use the adapter wrapper, which takes no context.
                    nativeAdData = new BaiduNativeAdAdapter(nativeResponse, adListener);
                }

                // Fires only after nativeAdData is assigned, so the listener sees a ready ad. A
                // null listener is skipped without error.
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692001317099l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                // The stat and log message join the SDK error code and text, with a separator
                // between them.
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) +s;
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                // Passing control to loadNext lets the next source try after this one fails.
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692001317099l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                // No-fill is treated exactly like a load failure: a stat is recorded, then the
                // next source is tried.
                String errorMsg = i +  StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692001317099l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692001317099l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692001317099l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692001317099l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001317100l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads one named field from the SDK response through ReflectUtils. Any exception from the
        // lookup escapes through the declared throws Throwable.
        Object retVal = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001317100l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Every instance of this loader reports the feed type.
        AdSourceType retVal = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001317100l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    @Override
    protected void biddingECPMLoss(AdLoader failedLoader) {
        long startTime = System.currentTimeMillis();
        // The superclass handling runs first. The SDK loss report follows only if a response was
        // actually loaded.
        super.biddingECPMLoss(failedLoader);
        if(nativeResponse != null){
            String ecpmValue = getEcpmStatus();
            // The loss report sends the status from getEcpmStatus together with parameters built
            // from the loader that beat this one.
            HashMap ecpmParams = buildEcpmParams(failedLoader);
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmParams.toString());
            nativeResponse.biddingFail(ecpmValue,ecpmParams);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001317100l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if(nativeAdData != null){
            // Winning bids are reported when the ad is shown, not when it loads. The dispatcher
            // forwards the show event first, then tells the SDK of the win using the response's
            // own ECPM level.
            nativeAdData.setAdListener(new AdListenerDispatcher(adListener,null){
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    // The outer instance is named explicitly because the anonymous dispatcher has
                    // its own methods. Both the win flag and a loaded response are required before
                    // reporting.
                    if(BaiduFeedAdLoader.this.isBiddingWin() && nativeResponse != null){
                        AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1692001317100l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Style 2 is set and rendering starts even when nativeAdData is null. In that case no show
        // listener is attached, so no win is reported.
        this.adStyle = 2;
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001317100l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
