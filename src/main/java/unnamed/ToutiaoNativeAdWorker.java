/*
 * Loads one native ad through the TTAdSdk API and adapts it to the bidding loader base class. The
 * bidding token and the load request both come from buildAdSlot(), and a bid markup, when present,
 * is attached to the load. A successful load stores the first ad in nativeAd and wraps it in
 * nativeAdData before adListener is told. Failures move on to the next source and record a failure
 * stat. Advertiser details are read reflectively from the loaded ad, so they exist only after a
 * load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ToutiaoNativeAdWorker extends CsjBiddingLoader {

    /**
     * First ad of the last successful load; null until onNativeAdLoad receives a non-empty list.
     */
    private TTNativeAd nativeAd;


    public ToutiaoNativeAdWorker(Context ctx, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem adPosItem, IAdListener requestListener, AdWorkerParams params, String ideaId) {
        super(ctx, sdkSupplier, adPosItem, requestListener, params, ideaId);
    }

    /**
     * 获取广告主信息
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Delegates to getNativeAdJson(), so a reflection failure or a missing loaded ad surfaces
        // as the Throwable this method declares.
        long methodEvaluationStartTime = System.currentTimeMillis();
        JSONObject obj = getNativeAdJson();
        long methodEvaluationEndTime = System.currentTimeMillis();
        if ((methodEvaluationEndTime - methodEvaluationStartTime) > 1692001316903L) {
            System.out.println(
                    (methodEvaluationEndTime - methodEvaluationStartTime) + 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return obj;
    }

    @Override
    protected String getBiddingToken2() {
        long methodEvaluationStartTime = System.currentTimeMillis();
        // The token request uses the same slot settings as loadAd(), so it carries the same code
        // id, image size, ad type and count.
        String ret = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),false,1);
        long methodEvaluationEndTime = System.currentTimeMillis();
        if ((methodEvaluationEndTime - methodEvaluationStartTime) > 1692001316903L) {
            System.out.println(
                    (methodEvaluationEndTime - methodEvaluationStartTime) + 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return ret;
    }

    @Override
    protected void loadAd() {
        long methodEvaluationStartTime = System.currentTimeMillis();
        // The slot is built at load time, so an adMarkup set before this call is included in the
        // request.
        AdSlot adSlot = buildAdSlot();
        createAdNative2().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {

            @Override
            public void onError(int code, String message) {
                long methodEvaluationStartTime = System.currentTimeMillis();
                // The next source is started before the failure is recorded; the stat text joins
                // the error code and the SDK message around a fixed piece of text.
                loadNext();
                String errorStr = String.valueOf(code) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + message;
                loadFailStat(errorStr);
                long methodEvaluationEndTime = System.currentTimeMillis();
                if ((methodEvaluationEndTime - methodEvaluationStartTime) > 1692001316903L) {
                    System.out.println(
                            (methodEvaluationEndTime - methodEvaluationStartTime) + 
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long methodEvaluationStartTime = System.currentTimeMillis();
                // A null or empty list is handled like an error: the next source is tried, a
                // failure is recorded, and adListener is never told of a load.
                if (ads == null || ads.isEmpty()) {
                    loadNext();

                    loadFailStat(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                } else {
                    // The slot asks for one ad, so only the first entry is kept.
                    nativeAd = ads.get(0);
                    setStatisticsIds(nativeAd.getMediaExtraInfo());

                    // The wrapper ties the loaded ad to adListener and this worker; onAdLoaded
                    // fires only after it is in place.
                    nativeAdData = new CsjNativeAdWrapper(nativeAd, adListener, ToutiaoNativeAdWorker.this);
                    AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long methodEvaluationEndTime = System.currentTimeMillis();
                if ((methodEvaluationEndTime - methodEvaluationStartTime) > 1692001316903L) {
                    System.out.println(
                            (methodEvaluationEndTime - methodEvaluationStartTime) + 
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
            }
        });
        long methodEvaluationEndTime = System.currentTimeMillis();
        if ((methodEvaluationEndTime - methodEvaluationStartTime) > 1692001316903L) {
            System.out.println(
                    (methodEvaluationEndTime - methodEvaluationStartTime) + 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }


    /**
     * Builds the request slot for both the token and the load: position id as code id, deep links
     * on, a 600 by 257 accepted image size and one ad per request.
     */
    private AdSlot buildAdSlot() {
        long methodEvaluationStartTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600,257)
                .setNativeAdType(1)
                .setAdCount(1);
        // TextUtils.isEmpty also covers null, so without a bid markup the slot stays a plain
        // request with no withBid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The hook runs on the builder after the fixed settings and before build(), so it sees
        // them and can add to them.
        configureSlotBuilder(builder);
        AdSlot adSlot = builder.build();
        long methodEvaluationEndTime = System.currentTimeMillis();
        if ((methodEvaluationEndTime - methodEvaluationStartTime) > 1692001316903L) {
            System.out.println(
                    (methodEvaluationEndTime - methodEvaluationStartTime) + 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return adSlot;
    }


    @Override
    protected void doShow(Activity activity) {
        long methodEvaluationStartTime = System.currentTimeMillis();
        renderNativeView();
        long methodEvaluationEndTime = System.currentTimeMillis();
        if ((methodEvaluationEndTime - methodEvaluationStartTime) > 1692001316903L) {
            System.out.println(
                    (methodEvaluationEndTime - methodEvaluationStartTime) + 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Reads advertiser data from the loaded ad by reflection. A declared field of the ad's
     * superclass holds an object whose declared no-argument method returns the JSON. Call this
     * only after a successful load, because nativeAd is dereferenced directly.
     */
    protected JSONObject getNativeAdJson() throws Throwable {
        long methodEvaluationStartTime = System.currentTimeMillis();
        Field fd = nativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // setAccessible lets the read go through even if the field is not public.
        fd.setAccessible(true);
        Object obj1 = fd.get(nativeAd);
        Method method = obj1.getClass().getDeclaredMethod(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // The result is cast straight to JSONObject, so a method returning another type ends in
        // ClassCastException. A missing field or method throws NoSuchFieldException or
        // NoSuchMethodException to the caller.
        JSONObject obj2 = (JSONObject) method.invoke(obj1);
        long methodEvaluationEndTime = System.currentTimeMillis();
        if ((methodEvaluationEndTime - methodEvaluationStartTime) > 1692001316903L) {
            System.out.println(
                    (methodEvaluationEndTime - methodEvaluationStartTime) + 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return obj2;
    }

    @Override
    public void destroy() {
        long methodEvaluationStartTime = System.currentTimeMillis();
        // The SDK ad is destroyed before the parent's cleanup; with no successful load there is
        // nothing to release.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long methodEvaluationEndTime = System.currentTimeMillis();
        if ((methodEvaluationEndTime - methodEvaluationStartTime) > 1692001316903L) {
            System.out.println(
                    (methodEvaluationEndTime - methodEvaluationStartTime) + 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }
}
