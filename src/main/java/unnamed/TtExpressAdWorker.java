/*
 * Loads one interstitial express ad through the openadsdk TTAdNative, renders it, and later shows
 * it on an activity, passing dismiss, click, show and render-success events to the base class's
 * listener. getBiddingToken2 and loadAd both build their slot with buildAdSlot, which sizes the
 * view by adStyle and attaches adMarkup as a bid when present. A load error or render failure
 * calls loadNext. The ad and its interaction listener are kept in fields so doShow can reattach
 * them before display. destroy releases the ad, and getAdvertisersInformation reads a JSON object
 * out of it by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 支持bidding的穿山甲插屏Express广告对象.
 */
@Deprecated
public class TtExpressAdWorker extends CsjBiddingLoader {

    /**
     * Set in onNativeExpressAdLoad and null before that and after destroy; doShow checks for null,
     * but extractJsonResult does not.
     */
    private TTNativeExpressAd expressAd;
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Read once from the position config and used only by scaleBySlotStyle to pick the height
     * ratio.
     */
    private int adStyle;

    public TtExpressAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String adLogTag) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, adLogTag);
        adStyle = positionConfigItem.getAdStyle();
    }

    @Override
    protected String getBiddingToken2() {
        // The token is requested with the same slot settings that loadAd uses, so size and markup
        // handling stay consistent between bidding and loading.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot();
        createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list moves on to the next source without calling loadFailStat,
                // unlike onError.
                if (list == null || list.size() == 0) {
                    loadNext();
                    return;
                }
                // Only the first ad is kept, matching the ad count of 1 requested in buildAdSlot.
                expressAd = list.get(0);
                setStatisticsIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(TtExpressAdWorker.this));
                // 广告交互监听
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null){
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int i) {
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null){
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null){
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        // A render failure falls through to the next source, the same as a load
                        // error.
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // Loaded is reported only after a successful render, not when the ad
                        // arrives, so the listener hears of an ad only once it has rendered.
                        if(adListener != null){
                            adListener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
            }
        });
    }

    private AdSlot buildAdSlot(){
        // The height is derived from this width. With the 1:1 style it is 350.
        int slotWidth = 350;
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(slotWidth, scaleBySlotStyle(slotWidth))
                .setImageAcceptedSize(640, 320);
        // A bid markup is attached only when one is present, and an empty string counts as absent.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The base class hook runs after the defaults above are set.
        configureSlotBuilder(builder);
        return builder.build();
    }

    private int scaleBySlotStyle(int width){
        // Integer division runs before multiplication. For a width of 350, style 53 gives 350 / 2
        // * 3 = 525, and style 54 gives 350 / 3 * 2 = 116 * 2 = 232.
        if (adStyle == 52) {
            //宽1：高1
            return width;
        } else if (adStyle == 53) {
            //宽2：高3
            return width / 2 * 3;
        } else if (adStyle == 54) {
            //宽3：高2
            return width / 3 * 2;
        }
        // Any other style yields a height of 0.
        return 0;
    }

    @Override
    protected void doShow(Activity activity) {
        if (expressAd != null && activity != null) {
            // A new download listener and the stored interaction listener are set again right
            // before display. Nothing is shown if no ad loaded or if there is no activity.
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    public void destroy() {
        // After the base cleanup the ad is destroyed and cleared, so a later doShow does nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return extractJsonResult();
    }

    protected JSONObject extractJsonResult() throws Throwable {
        // This throws if expressAd is null or the named field or method is missing. The Throwable
        // propagates to the caller of getAdvertisersInformation.
        Field adField = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adField.setAccessible(true);
        Object result = adField.get(expressAd);
        Method getterMethod = result.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject)getterMethod.invoke(result);
    }
}
