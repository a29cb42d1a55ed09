/*
 * Loads one express draw-feed ad through the bytedance open ad SDK, sized to the banner container
 * when it has been laid out and to the app screen otherwise. loadAd builds the slot, keeps the
 * first returned ad, wires click, show and render callbacks, then calls render; only a successful
 * render reports the ad as loaded. doShow attaches the rendered view to the banner container. The
 * expressAd field is shared state: it is set by the load callback, and doShow, readAdInfoJson and
 * destroy all depend on it. On any load or render failure, control passes on through loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TTExpressBannerAdWorker extends CsjBiddingLoader {
    /**
     * Set only in onNativeExpressAdLoad and cleared in destroy, so it is null before a successful
     * load and after teardown.
     */
    TTNativeExpressAd expressAd;


    /**
     * Advertiser details come from the SDK ad's internal info object, so this works only after an
     * ad has loaded.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readAdInfoJson();
    }

    public TTExpressBannerAdWorker(Context ctx, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(ctx, sourceConfig, positionConfigItem, adListener, params, requestId);
    }

    @Override
    protected String getBiddingToken2() {
        // The token is requested for the same slot shape that loadAd uses, so the bid and the
        // later load describe the same size and position.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot();
            TTAdNative newInstance = createAdNative2();
            newInstance.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String msg) {
                    AppLogger.logError(AD_LOG_TAG, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + code + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + msg);
                    loadFailStat( code + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + msg);
                    // An SDK error is logged and counted, then loadNext hands the request on.
                    loadNext();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty result also moves on to the next source, but no failure
                    // statistic is recorded for it.
                    if (ads == null || ads.size() == 0) {
                        loadNext();
                        return;
                    }
                    // The slot asks for one ad, so only the first entry is used.
                    expressAd = ads.get(0);
                    setStatisticsIds(expressAd.getMediaExtraInfo());

                    expressAd.setCanInterruptVideoPlay(true);
                    expressAd.setDownloadListener(new AdDownloadListener(TTExpressBannerAdWorker.this)
                    );
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            AppLogger.logError(AD_LOG_TAG, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + msg);
                            // A render failure is treated like a load failure, so the ad is never
                            // reported as loaded.
                            loadNext();
                            loadFailStat( code + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + msg);
                        }

                        @Override
                        public void onRenderSuccess(View ad, float ww, float hh) {
                            // The listener hears onAdLoaded only here, after rendering, not when
                            // the SDK returns the ad.
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        }
                    });
                    // Rendering runs asynchronously and ends in onRenderSuccess or onRenderFail.
                    expressAd.render();
                }
            });
    }


    private AdSlot buildAdSlot() {
        int expectedWidth = ScreenUtils.getAppScreenWidth();
        int expectedHeight = ScreenUtils.getAppScreenHeight();
        // Container size wins only when both sides are positive; a container not yet laid out
        // (0x0) falls back to the screen size, while 1080x300 yields a 1080x300 image size.
        if (params != null){
            ViewGroup container = params.getBannerContainer();
            if (container != null) {
                int w = container.getWidth();
                int h = container.getHeight();
                if (w > 0 && h > 0){
                    expectedWidth = w;
                    expectedHeight = h;
                }
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(UnitConverter.spToPixels(expectedWidth), UnitConverter.spToPixels(expectedHeight))
                .setImageAcceptedSize(expectedWidth, expectedHeight)
                .setOrientation(1);
        // When a bid markup is present, the slot loads that bid's ad instead of a plain request.
        if (!TextUtils.isEmpty(adMarkup)){
            builder.withBid(adMarkup);
        }
        // The base class can adjust the builder before it is built.
        configureSlotBuilder(builder);
        AdSlot adSlot = builder.build();
        return adSlot;
    }

    @Override
    protected void doShow(Activity act) {
        if (expressAd != null) {
            // The view is added only if it has no parent, since addView on a view that already has
            // a parent throws IllegalStateException.
            if (expressAd.getExpressAdView().getParent() == null && params != null && params.getBannerContainer() != null){
                params.getBannerContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    // Reads the ad's info object via reflection from the SDK's internal class hierarchy
    protected JSONObject readAdInfoJson() throws  Throwable {
        // The info field is looked up two superclass levels above the concrete ad class.
        Field infoField = expressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        infoField.setAccessible(true);
        Object infoHolder = infoField.get(expressAd);
        Method getterMethod = infoHolder.getClass().getDeclaredMethod(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) getterMethod.invoke(infoHolder);
        return json;
    }


    @Override
    public void destroy() {
        // Once the SDK ad is destroyed and the field nulled, a later doShow does nothing.
        super.destroy();
        if (expressAd != null){
            expressAd.destroy();
            expressAd = null;
        }
    }
}
