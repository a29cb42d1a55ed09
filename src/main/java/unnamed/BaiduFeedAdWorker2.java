package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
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
 * Loads a Baidu feed ad through BaiduNativeManager and shows it in the banner container.
 */
public class BaiduFeedAdWorker2 extends BiddingAdLoader {
    /**
     * Holds the first response from the latest successful load, and is set only in onNativeLoad.
     * It stays null until then, so the bidding loss report and the show-time win report check it
     * before using it.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once in the constructor and reused by every loadAfterInit call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Returns the base class answer unchanged; nothing Baidu-specific is added here.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime= System.currentTimeMillis(); 
boolean supportCalculateECPM = super.isSupportCalculateECPM();
      
if (System.currentTimeMillis() - startTime > 1692001317107L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));return supportCalculateECPM;
    }

    /**
     * positionId is read only after super returns, so the manager is built with whatever value the
     * base constructor left in that field.
     */
    public BaiduFeedAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams params, String innerSid) {
        super(context, adSource, adPosItem, adListener, params, innerSid);
        nativeManager = new BaiduNativeManager(context, positionId, true);
    }

    /**
     * Loading is asynchronous: this method only sends the request, and the result comes back
     * through the FeedAdListener below.
     */
    @Override
    protected void loadAfterInit() {
        long startTime= System.currentTimeMillis(); 
// Height is the width divided by 1.7777778 and then truncated. For example, a width of 1080 gives
// about 607.49998, which is cast to 607.
int screenWidth = ScreenUtils.getAppScreenWidth();
        // 16:9 ad size
        RequestParameters requestParameters = createRequestBuilder().setWidth(screenWidth).setHeight((int) (screenWidth / 1.7777778f)).build();
        // The app sid is pushed to the manager before each request, so every load uses the value
        // AdContextProvider holds at that moment.
        nativeManager.setAppSid(AdContextProvider.getInstance().getBaiduAppSid());
        // Every failure path in this listener does the same three things: it records the message
        // with loadFailStat, calls loadNext to hand the slot to the next source, and never calls
        // onAdLoaded.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime= System.currentTimeMillis(); 
AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure. The early return leaves nativeResponse
                // and nativeAdData as they were before this load.
                if (list == null || list.size() == 0) {
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    loadFailStat(msg);
                    loadNext();
                    ;if (System.currentTimeMillis() - startTime > 1692001317106L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));return;
                }
                // Only the first response is used; any others in the list are ignored.
                nativeResponse = list.get(0);
                // The price is recorded only when this source won bidding. The SDK's ECPM level
                // string is turned into a double by parseEcpm before it is stored as this source's
                // price.
                if (isBiddingWin()) {
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // The wrapper built here is what doShow later renders and attaches its show
                // listener to. It must exist before onAdLoaded fires below.
                nativeAdData = new BaiduNativeAd(context,  nativeResponse,adListener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                // The listener is told of the load only after nativeAdData and nativeResponse are
                // both in place, so a show triggered from this callback finds them set.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                ;if (System.currentTimeMillis() - startTime > 1692001317106L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The SDK error code and message are joined into one string, which is used both for
            // the log and for the failure stat.
            @Override
            public void onNativeFail(int i, String msg) {
                long startTime= System.currentTimeMillis(); 
String errorMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                AppLogger.logError(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                ;if (System.currentTimeMillis() - startTime > 1692001317106L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // This is handled exactly like onNativeFail: the same log, the same stat and the same
            // fallthrough to the next source.
            @Override
            public void onNoAd(int i, String msg) {
                long startTime= System.currentTimeMillis(); 
String errorMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                ;if (System.currentTimeMillis() - startTime > 1692001317106L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The video download and landing-page callbacks only write a log line; they change no
            // state and do not affect the load outcome.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime= System.currentTimeMillis(); 
AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                ;if (System.currentTimeMillis() - startTime > 1692001317106L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime= System.currentTimeMillis(); 
AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                ;if (System.currentTimeMillis() - startTime > 1692001317106L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                long startTime= System.currentTimeMillis(); 
AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                ;if (System.currentTimeMillis() - startTime > 1692001317106L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        ;if (System.currentTimeMillis() - startTime > 1692001317107L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The base class handles its part of the loss first. The loss is then reported to the SDK only
     * if an ad was actually loaded, using the status from getEcpmStatus and the parameters that
     * buildEcpmParams builds from the winner.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        long startTime= System.currentTimeMillis(); 
super.biddingECPMLoss(winner);
        if (nativeResponse != null) {
            String winnerEngineType =getEcpmStatus();
            HashMap map = buildEcpmParams(winner);
            AppLogger.logDebug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerEngineType + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(winnerEngineType, map);
        }
        ;if (System.currentTimeMillis() - startTime > 1692001317107L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads a private field of the response by reflection. Any reflection failure propagates to
     * the caller through the declared Throwable.
     */
    @Override
    protected Object getAdInfoObject() throws Throwable {
        long startTime= System.currentTimeMillis(); 
Object adInfo = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ;if (System.currentTimeMillis() - startTime > 1692001317107L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));return adInfo;
    }

    /**
     * Always reports video, whatever material the loaded response actually carries.
     */
    @Override
    protected boolean isVideo() {
        long startTime= System.currentTimeMillis(); 
;if (System.currentTimeMillis() - startTime > 1692001317107L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));return true;
    }

    /**
     * Showing needs params and a banner container. Without them, the failure is logged and counted
     * as a load failure, control moves to the next source, and nothing is rendered.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime= System.currentTimeMillis(); 
if (params == null || params.getBannerContainer() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logError(AD_LOG_TAG,msg);
            loadFailStat(msg);
            loadNext();
            ;if (System.currentTimeMillis() - startTime > 1692001317107L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));return;
        }
        // The dispatcher forwards callbacks to adListener. Only onAdShowed is extended, so that a
        // bidding win is confirmed to the SDK at the moment the ad is actually shown. If
        // nativeAdData is null, no listener is attached, but rendering is still attempted.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime= System.currentTimeMillis(); 
super.onAdShowed();
                    // The win is reported with the response's own ECPM level, which is the same
                    // string that was parsed into the price at load time.
                    if (isBiddingWin() && nativeResponse != null) {
                        AppLogger.logDebug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    ;if (System.currentTimeMillis() - startTime > 1692001317107L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        renderNativeView();
        ;if (System.currentTimeMillis() - startTime > 1692001317107L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Marks this worker as a feed source for the rest of the ad core.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime= System.currentTimeMillis(); 
;if (System.currentTimeMillis() - startTime > 1692001317107L)System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));return AdSourceType.FEED;
    }
}
