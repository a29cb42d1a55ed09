/*
 * Loads one native unified ad through the com.qq.e SDK and wraps the first returned item in a
 * GdtNativeAdItem kept in nativeAdData, then reports success or failure to the listener. The
 * unifiedAd field it fills is shared by the bidding notifications, resume, destroy and the JSON
 * lookup. So loadAd must complete successfully before those calls do anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通信息流广告
 */
public class GdtNativeUnifiedAd extends AdLoaderBase {
    /**
     * Null until onADLoaded receives a non-empty list; every method that reads it checks for null
     * except getAdJson.
     */
    private NativeUnifiedADData unifiedAd;

    /**
     * Any reflection failure in getAdJson propagates to the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getAdJson();
    }

    public GdtNativeUnifiedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String className) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, className);
    }

    @Override
    protected void loadAd() {
        // The SDK calls these back after loadData; both the no-ad path and an empty result hand
        // over to the next source through loadNext.
        NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                sendTrackingRequest("", 0, 3);
                AppLogger.logError(AD_LOG_TAG, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + adError.getErrorCode() + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                // Failure statistics are recorded only here, after the next source has been
                // started; the empty-list miss below records none.
                loadFailStat(adError.getErrorCode() + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list counts as a miss, but without the tracking request or
                // failure statistic that onNoAD sends.
                if (list == null || list.isEmpty()) {
                    loadNext();
                } else {
                    // Only the first entry is used, matching the single ad requested by
                    // loadData(1).
                    unifiedAd = list.get(0);
                    // Price, level and request id are stored before the listener hears of the
                    // load, so bidding code can read them as soon as onAdLoaded fires.
                    applyBidPrice(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                    applyPlacementRequestId(unifiedAd.getExtraInfo());
                    VideoOption videoOption = null;
                    // mutedConfig 0 leaves videoOption null and keeps the SDK defaults; 1 mutes
                    // autoplay and the detail page; any other value, such as 2, builds an option
                    // with both unmuted.
                    if (mutedConfig != 0) {
                        boolean isMuted = mutedConfig == 1;
                        videoOption = new VideoOption.Builder()
                                .setAutoPlayMuted(isMuted)
                                .setDetailPageMuted(isMuted)
                                .build();
                    }
                    nativeAdData = new GdtNativeAdItem(unifiedAd, videoOption, sceneAdId, getSource().getSourceType(), positionId, adListener);
                    // Set before onAdLoaded so the listener already sees the load as succeeded.
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        };
        // An empty or null biddingToken selects the constructor without a token; otherwise the
        // token is passed to the SDK.
        boolean noExtraAppId = TextUtils.isEmpty(biddingToken);
        NativeUnifiedAD nativeUnifiedAD = noExtraAppId ? new NativeUnifiedAD(application, positionId, unifiedListener) : new NativeUnifiedAD(application, positionId, unifiedListener, biddingToken);
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            // Show callbacks go through an AdListenerDispatcher around adListener;
            // renderNativeInteraction runs even when nativeAdData is null.
            nativeAdData.setAdListener(new AdListenerDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        renderNativeInteraction(activity);
    }


    @Override
    protected void onBiddingWin() {
        if(unifiedAd != null){
            // The win notice carries the bidPrice stored by applyBidPrice.
            unifiedAd.sendWinNotification(bidPrice);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (unifiedAd != null) {
            unifiedAd.resume();
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK ad object.
        super.destroy();
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
    }

    @Override
    protected void notifyBidResult(String referSource,int price){
        if(unifiedAd != null){
            AppLogger.logDebug(AD_LOG_TAG,com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})+getSource().getSourceType()+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + positionId +com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})+referSource+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})+price);
            // The loss notice sends the competing price, reason code 1 and the referring source,
            // after the same values are logged.
            unifiedAd.sendLossNotification(price,1,referSource);
        }

    }


    // Reads the ad's JSON data through a chain of fields via reflection.
    protected JSONObject getAdJson() throws Throwable{
        // Walks three fields: one on unifiedAd, one on that value, and one declared on the
        // superclass of the second value. That last value is cast to JSONObject, so a different
        // type throws ClassCastException.
        Object fieldValue = ReflectionUtils.getFieldValue(unifiedAd, unifiedAd.getClass(),com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        Object nestedValue = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        JSONObject data = (JSONObject) ReflectionUtils.getFieldValue(nestedValue, nestedValue.getClass().getSuperclass(), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return data;
    }


}
