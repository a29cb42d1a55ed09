/*
 * Loads a Baidu feed ad through one BaiduNativeManager and shows it as an interaction ad, taking
 * part in the surrounding bidding flow. A load keeps the first NativeResponse, wraps it in a
 * BaiduNativeAd stored in nativeAdData and signals the listener; an empty result, a failure or a
 * no-ad callback records a failure stat and hands over to the next loader through loadNext. The
 * bidding result goes back to Baidu at two points: biddingFail when this loader loses, and
 * biddingSuccess with its own ECPM level when a winning ad is shown. loadAfterInit has to complete
 * before doShow, getAdInfoObject or a loss report can use a response, because nativeResponse stays
 * null until a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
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
import java.util.List;

public class BaiduFeedAd2 extends BiddingAdLoader {

    /**
     * Built once in the constructor with the superclass positionId and reused for every load.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Set only by a successful onNativeLoad; the load, loss and show paths all read it and check
     * for null before use.
     */
    private NativeResponse nativeResponse;

    @Override
    public boolean isSupportCalculateECPM() {
        long j = System.currentTimeMillis();
                 boolean result = super.isSupportCalculateECPM();
                if (System.currentTimeMillis() - j > 1692001317104L) {
               System.out.println(System.currentTimeMillis() - j+StringDecoder.decode(new byte[]{}, new byte[]{}));}
             return result;     }

    public BaiduFeedAd2(Context context, AdSource source, PositionConfigBean.PositionConfigItem position, IAdListener listener, AdWorkerParams adWorkerParams, String loaderAdKey) {
        super(context, source, position, listener, adWorkerParams, loaderAdKey);
        // positionId is inherited, so it has to be set by the super constructor before this line
        // runs.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long j = System.currentTimeMillis();
            RequestParameters requestParameters = createRequestBuilder().build();
        // The app sid is applied on every load, just before the request is sent.
        nativeManager.setAppSid(AdContextProvider.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long j = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, handled like onNativeFail; the early
                // return leaves nativeResponse and nativeAdData as they were.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                         if (System.currentTimeMillis() - j > 1692001317103L) {
                System.out.println(System.currentTimeMillis() - j+StringDecoder.decode(new byte[]{}, new byte[]{}));}
             return;
                }
                // Only the first entry is used; for a list of three responses, entries one and two
                // are dropped.
                nativeResponse = list.get(0);
                // The source price is overwritten from this response only when the bid was won;
                // otherwise it keeps its previous value.
                if (isBiddingWin()) {
                    double ecpmPrice = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                // nativeAdData is built before onAdLoaded, so a listener that reacts to the load
                // already finds the wrapped ad.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                     if (System.currentTimeMillis() - j > 1692001317103L) {
                System.out.println(System.currentTimeMillis() - j+StringDecoder.decode(new byte[]{}, new byte[]{}));}
             }

            @Override
            public void onNativeFail(int code, String message) {
                long j = System.currentTimeMillis();
                    // The code and message are joined with a decoded separator, so the failure
                    // stat carries both; for example, code 3 and message m give "3", the
                    // separator, then "m".
                    String detail = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+detail);
                loadFailStat(detail);
                loadNext();
                     if (System.currentTimeMillis() - j > 1692001317103L) {
                System.out.println(System.currentTimeMillis() - j+StringDecoder.decode(new byte[]{}, new byte[]{}));}
             }

            @Override
            public void onNoAd(int code, String errorMsg) {
                long j = System.currentTimeMillis();
                    String detail = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+detail);
                loadFailStat(detail);
                loadNext();
                     if (System.currentTimeMillis() - j > 1692001317103L) {
                System.out.println(System.currentTimeMillis() - j+StringDecoder.decode(new byte[]{}, new byte[]{}));}
             }

            @Override
            public void onVideoDownloadSuccess() {
                // The video download callbacks only log and do not change load state.
                long j = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     if (System.currentTimeMillis() - j > 1692001317103L) {
                System.out.println(System.currentTimeMillis() - j+StringDecoder.decode(new byte[]{}, new byte[]{}));}
             }

            @Override
            public void onVideoDownloadFailed() {
                long j = System.currentTimeMillis();
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     if (System.currentTimeMillis() - j > 1692001317103L) {
                System.out.println(System.currentTimeMillis() - j+StringDecoder.decode(new byte[]{}, new byte[]{}));}
             }

            @Override
            public void onLpClosed() {
                // The landing-page close callback does nothing apart from its timing check.
                long j = System.currentTimeMillis();
                     if (System.currentTimeMillis() - j > 1692001317103L) {
                System.out.println(System.currentTimeMillis() - j+StringDecoder.decode(new byte[]{}, new byte[]{}));}
             }
        });
             if (System.currentTimeMillis() - j > 1692001317103L) {
                System.out.println(System.currentTimeMillis() - j+StringDecoder.decode(new byte[]{}, new byte[]{}));}
             }

    @Override
    protected Object getAdInfoObject() throws Throwable {
        long j = System.currentTimeMillis();
            Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
                 if (System.currentTimeMillis() - j > 1692001317103L) {
                System.out.println(System.currentTimeMillis() - j+StringDecoder.decode(new byte[]{}, new byte[]{}));}
             return adObject;     }

    @Override
    protected void biddingECPMLoss(AdLoader winLoader) {
        long j = System.currentTimeMillis();
            // Superclass loss handling runs first; the loss is reported to Baidu only if a
            // response was actually loaded.
            super.biddingECPMLoss(winLoader);
        if (nativeResponse != null) {
            // The loss status comes from getEcpmStatus and the extra parameters come from
            // buildEcpmParams, which is given the winning loader.
            String rankLossCode = getEcpmStatus();
            HashMap bidFailParams = buildEcpmParams(winLoader);
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rankLossCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidFailParams.toString());
            nativeResponse.biddingFail(rankLossCode, bidFailParams);
        }
                 if (System.currentTimeMillis() - j > 1692001317103L) {
                System.out.println(System.currentTimeMillis() - j+StringDecoder.decode(new byte[]{}, new byte[]{}));}
             }

    @Override
    protected void doShow(Activity activity) {
           long j = System.currentTimeMillis();
               if (nativeAdData != null) {
            // The listener is replaced at show time. The wrapper forwards onAdShowed through super
            // to adListener and then adds the bidding success report.
            nativeAdData.setAdListener(new AdListenerDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long j = System.currentTimeMillis();
                        super.onAdShowed();
                    // The success report is sent only for a winning bid with a loaded response,
                    // and again on each onAdShowed call.
                    if (isBiddingWin() && nativeResponse != null) {
                        AppLogger.logDebug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()+ StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+nativeResponse.getECPMLevel());
                        // The price reported as the win is this response's own ECPM level.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                         if (System.currentTimeMillis() - j > 1692001317103L) {
                System.out.println(System.currentTimeMillis() - j+StringDecoder.decode(new byte[]{}, new byte[]{}));}
             }
            });
        }
                   // Rendering runs even when nativeAdData is null; in that case no wrapper was
                   // installed and no success report is sent.
                   renderNativeInteraction(activity);
                 if (System.currentTimeMillis() - j > 1692001317104L) {
                System.out.println(System.currentTimeMillis() - j+StringDecoder.decode(new byte[]{}, new byte[]{}));}
             }

    @Override
    protected AdSourceType getAdSourceType() {
        long j = System.currentTimeMillis();
            // The source type is always INTERACTION, which matches the renderNativeInteraction
            // call in doShow.
            AdSourceType adSourceType = AdSourceType.INTERACTION;
                 if (System.currentTimeMillis() - j > 1692001317104L) {
                System.out.println(System.currentTimeMillis() - j+StringDecoder.decode(new byte[]{}, new byte[]{}));}
             return adSourceType;     }
}
