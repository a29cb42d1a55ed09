/*
 * Loads one native ad from the Pangle (bytedance openadsdk) SDK inside the bidding loader, wraps
 * it and shows it. loadAd builds an AdSlot, adding the bid markup when there is one, and passes it
 * to loadNativeAd. If the SDK reports an error or returns no ads, the worker calls loadNext and
 * records a failure stat. On success it stores the first ad, sets statistics ids, builds the
 * CsjNativeAdWrapper as nativeAdData and notifies adListener. Reading advertiser information and
 * releasing the ad both depend on ttNativeAd, which is set only by a successful load.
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

/**
 * 穿山甲NativeAd的封装
 */
public class TtNativeAdWorker extends CsjBiddingLoader {
    /**
     * Set only in onNativeAdLoad, from the first ad in the list, and null until then;
     * fetchExtraJson uses it with no null check.
     */
    private TTNativeAd ttNativeAd;

    /**
     * Returns the JSON that fetchExtraJson reads by reflection, so any exception from that lookup
     * reaches the caller, including a NullPointerException if no ad has loaded yet.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraJson = fetchExtraJson();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    public TtNativeAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams params, String bidPrice) {
        super(ctx, adSource, positionConfigItem, adWorkerListener,params,bidPrice);

    }

    /**
     * Builds the slot with the same buildAdSlot that loadAd uses, so the token and the later load
     * share code id, image size, ad type and count.
     */
    @Override
    protected String getBiddingToken2() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),false,2);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The outcome arrives only through this listener; loadAd itself returns nothing and has no
        // result of its own to check.
        createAdNative2().loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                // loadNext runs before the stat, so on an SDK error the load moves on to the next
                // source; the stat joins the error code and message.
                loadNext();
                loadFailStat(i+StringDecoder.decode(new byte[]{}, new byte[]{})+ s);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001316908L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure and takes the same loadNext and stat
                // path as onError.
                if(list==null||list.isEmpty()){
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001316908L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, which matches the slot's setAdCount(1).
                ttNativeAd = list.get(0);
                setStatisticsIds(ttNativeAd.getMediaExtraInfo());
                nativeAdData =  new CsjNativeAdWrapper(ttNativeAd,adListener,TtNativeAdWorker.this);
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // nativeAdData and ttNativeAd are set even when no listener is attached; only the
                // notification is skipped.
                if(adListener!=null){
                    adListener.onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001316908L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Rendering goes to the inherited renderNativeInteraction, which needs the ad from a
        // successful load.
        long startTime = System.currentTimeMillis();
        renderNativeInteraction(activity);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建穿山甲广告请求参数AdSlot,具体参数含义参考文档
     */
    private AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // Each request uses fixed values: deep link support, an accepted image size of 600 by 257,
        // native ad type 2 and a single ad.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // A non-empty adMarkup, such as a bid response, is attached with withBid, so the load
        // fetches that bid; null or empty markup loads by code id alone.
        if(!TextUtils.isEmpty(adMarkup)){
            builder.withBid(adMarkup);
        }

        // The hook runs after the defaults above and before build, so it can add to or replace
        // them.
        this.configureSlotBuilder(builder);

        AdSlot adSlot =  builder.build();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    // Reads the ad's extra JSON reflectively from the SDK's internal material object
    protected JSONObject fetchExtraJson() throws Throwable{
        long startTime = System.currentTimeMillis();
        // Looks up the field on the superclass of the ad's runtime class, so it depends on how the
        // SDK lays out its classes; getDeclaredField throws NoSuchFieldException when the field is
        // absent, and setAccessible lets a private field be read.
        Field field = ttNativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        field.setAccessible(true);
        Object materialMeta = field.get(ttNativeAd);
        // Calls a no-argument method on the object read from that field and casts the result to
        // JSONObject; a different return type throws ClassCastException.
        Method method = materialMeta.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
        JSONObject extraJson = (JSONObject) method.invoke(materialMeta);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The null check lets destroy run before any load has succeeded; the SDK ad is released
        // before the parent's cleanup.
        if(ttNativeAd !=null){
            ttNativeAd.destroy();
        }
        super.destroy();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
