/*
 * Loads one Baidu feed ad for a bidding slot and adapts it for display. The constructor binds a
 * BaiduNativeManager to positionId, and loadAfterInit sends the request asynchronously. Its
 * listener stores the first returned ad in nativeResponse, wraps it as nativeAdData and notifies
 * adListener. On any failure it records a fail stat and hands over to loadNext. Later,
 * biddingECPMLoss reports a lost auction on that same response, and doShow reports a won auction
 * when the ad is shown, so both only act after a successful load has set nativeResponse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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
 * 百度信息流广告加载器
 */
public class BaiduFeedAdLoader2 extends BiddingAdLoader {
    /**
     * Created once in the constructor and reused for every load, so every request goes to the same
     * positionId.
     */
    private BaiduNativeManager nativeManager;
    /**
     * First ad of the latest successful load, or null until onNativeLoad receives a non-empty
     * list. getAdInfoObject, biddingECPMLoss and the show callback in doShow all read it.
     */
    private NativeResponse nativeResponse;

    /**
     * Adds nothing to the superclass answer; the returned value is the one from super.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    /**
     * The superclass constructor runs first, so positionId is already set when the manager is
     * built from it.
     */
    public BaiduFeedAdLoader2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener requestListener, AdWorkerParams adWorkerParams, String key) {
        super(context, adSource, positionConfigItem, requestListener, adWorkerParams, key);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Returns right after starting the request; the outcome arrives later through the
     * FeedAdListener callbacks below.
     */
    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters.Builder builder = createRequestBuilder();
        // 按广告容器的宽度请求广告
        int width = 0;
        // Width stays 0 when params or its container is null, or when the container has not been
        // laid out yet. In those cases no width is sent. Example: a container 1080 px wide gives
        // setWidth(1080).
        ViewGroup bannerContainer = params != null ? params.getBannerContainer() : null;
        if (bannerContainer != null) {
            width = bannerContainer.getWidth();
        }
        if (width > 0) {
            builder.setWidth(width);
        }

        // The app sid is read from the global provider and applied on each load, before loadFeedAd
        // sends the request.
        nativeManager.setAppSid(AdContextProvider.getInstance().getBaiduAppSid());

        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, the same as onNativeFail: the stat is
                // recorded and the next source is tried.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                } else {
                    // Only the first response is kept; any further ads in the list are ignored.
                    nativeResponse = list.get(0);
                    // The price is parsed from the ad's ECPM level and stored only while
                    // isBiddingWin() is true; otherwise the source's current price is left as it
                    // was.
                    if (BaiduFeedAdLoader2.this.isBiddingWin()) {
                        double ecpmPrice = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpmPrice);
                    }

                    // Style type 37 gets the context-aware BaiduNativeAd plus a video material
                    // preload. The cast needs the response to be an XAdNativeResponse, or it
                    // throws ClassCastException. Every other style uses the plain adapter.
                    if (nativeResponse.getStyleType() == 37) {
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                        ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    } else {
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        nativeAdData = new BaiduNativeAdAdapter(nativeResponse, adListener);
                    }

                    // With no adListener the ad is still stored in nativeAdData; only the loaded
                    // notice is skipped.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317109L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The error code and message are joined into one string, which is used for both the
            // error log and the fail stat before moving on.
            @Override
            public void onNativeFail(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                String errMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                loadFailStat(errMsg);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317109L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled exactly like onNativeFail: log, record the stat, then try the next source.
            @Override
            public void onNoAd(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                String errMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                loadFailStat(errMsg);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317109L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The video download callbacks only log. They change no state and do not reach
            // adListener, so loading counts as done without waiting for the video.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317109L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317109L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page is only logged.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317109L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reads a field of the stored response by reflection. Reflection errors propagate because the
     * method is declared to throw Throwable.
     */
    @Override
    protected Object getAdInfoObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object adInfo = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * The superclass handles its part of the loss first. The SDK is told of the loss only when an
     * ad was actually loaded, using the status from getEcpmStatus and the parameters built from
     * the winning loader.
     */
    @Override
    protected void biddingECPMLoss(AdLoader adWinner) {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(adWinner);
        if (nativeResponse != null) {
            String type = getEcpmStatus();
            HashMap<String, Object> params2 = buildEcpmParams(adWinner);
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + params2.toString());
            nativeResponse.biddingFail(type, params2);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is replaced before renderNativeView, so the dispatcher is already in place when
     * the ad is shown.
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAdData != null) {
            // Wraps adListener so that normal show events still reach it, while also letting the
            // show event report the auction result.
            nativeAdData.setAdListener(new AdListenerDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdShowed();
                    // Success is reported only for a won auction with a loaded response, and the
                    // SDK receives the response's own ECPM level as the price.
                    if (BaiduFeedAdLoader2.this.isBiddingWin() && nativeResponse != null) {
                        AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692001317109L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Always reports FEED, whatever style the loaded ad has.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
