package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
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
 * 穿山甲原生广告。
 */
public class TTFeedAdWorker extends CsjBiddingLoader {
    /**
     * The single feed ad kept from the latest successful load; onFeedAdLoad sets it, getAdInfoJson
     * reads it, and destroy releases and clears it.
     */
    private TTFeedAd feedAd;

    /**
     * Returns whatever getAdInfoJson produces, so it throws if called before a feed ad has loaded,
     * because that method dereferences feedAd.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime2 = System.currentTimeMillis();
        JSONObject result= getAdInfoJson();
        long dueIn2 = System.currentTimeMillis() - startTime2;
        if (dueIn2 > 1692001316907L) {
            System.out.println(dueIn2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public TTFeedAdWorker(Context ctx, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestInfo) {
        super(ctx, adConfig, positionConfigItem, adListener, params, requestInfo);
        // Turns on render control for this worker, which makes buildAdSlot call
        // supportRenderControl on every slot it builds.
        renderControl = true;
    }

    /**
     * Builds the request slot used by both token fetching and loading: one ad, deep links allowed,
     * a 640 by 320 image size, orientation value 1, and the user ID and media extra from the
     * reward callback helpers.
     */
    private AdSlot buildAdSlot() {
        long startTime2 = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        // Lets the base class adjust the builder before the render-control and bid options are
        // applied.
        configureSlotBuilder(builder);
        if (renderControl) {
            builder.supportRenderControl();
        }
        // When bid markup is present, withBid attaches it so the load serves that bid; with null
        // or empty markup a plain request is built instead.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        AdSlot adSlot = builder.build();
        long dueIn2 = System.currentTimeMillis() - startTime2;
        if (dueIn2 > 1692001316907L) {
            System.out.println(dueIn2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    protected String getBiddingToken2() {
        long startTime2 = System.currentTimeMillis();
        // Asks the SDK ad manager for a bidding token for a newly built slot; the false and 5
        // arguments are passed to the SDK as they stand.
        String tokenStr = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
        long dueIn2 = System.currentTimeMillis() - startTime2;
        if (dueIn2 > 1692001316907L) {
            System.out.println(dueIn2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tokenStr;
    }

    @Override
    protected void loadAd() {
        long startTime2 = System.currentTimeMillis();
        // The listener handles both outcomes, and on an error or an empty result it moves on to
        // the next source through loadNext.
        TTAdNative.FeedAdListener    listener  =   new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime2 = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before the failure statistic is recorded, and the statistic joins
                // the code and the message into one string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long dueIn2 = System.currentTimeMillis() - startTime2;
                if (dueIn2 > 1692001316907L) {
                    System.out.println(dueIn2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onFeedAdLoad(List<TTFeedAd> data) {
                long startTime2 = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // A null or empty list counts as no fill: the next source is tried, and neither a
                // failure statistic nor the loaded callback is sent.
                if (data == null || data.isEmpty()) {
                    loadNext();
                    long dueIn2 = System.currentTimeMillis() - startTime2;
                    if (dueIn2 > 1692001316907L) {
                        System.out.println(dueIn2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    // Only the first ad is kept even if the SDK returns more, which matches the
                    // slot's ad count of one.
                    feedAd = data.get(0);
                }
                // Wraps the ad together with the listener and this worker, so rendering and
                // reporting later go through nativeAdData.
                nativeAdData = new CsjNativeAdWrapper(feedAd, adListener, TTFeedAdWorker.this);
                // Statistic IDs come from the media extra info of the same first ad.
                setStatisticsIds(data.get(0).getMediaExtraInfo());
                // adListener may be null, so the loaded callback is guarded.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long dueIn2 = System.currentTimeMillis() - startTime2;
                if (dueIn2 > 1692001316907L) {
                    System.out.println(dueIn2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        TTAdNative adNative   =   createAdNative2();
        // The load is asynchronous and its results arrive through the listener above; each call
        // builds a new slot, so the current adMarkup is used.
        adNative.loadFeedAd(buildAdSlot(), listener);
        long dueIn2 = System.currentTimeMillis() - startTime2;
        if (dueIn2 > 1692001316907L) {
            System.out.println(dueIn2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime2 = System.currentTimeMillis();
        // Showing renders the native view from the wrapper created at load time and ignores the
        // passed activity.
        renderNativeView();
        long dueIn2 = System.currentTimeMillis() - startTime2;
        if (dueIn2 > 1692001316907L) {
            System.out.println(dueIn2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射从信息流广告对象的父类中读取一个字段，再调用其方法取得 JSON。
     */
    protected JSONObject getAdInfoJson() throws Throwable {
        // Looks up a declared field on the direct superclass of the ad's runtime class, then a
        // no-argument declared method on the object that field holds, and casts that method's
        // result to JSONObject; a null feedAd, a missing field or method, or a result of another
        // type makes this throw.
        long startTime2 = System.currentTimeMillis();
        Field infoField = feedAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoField.setAccessible(true);
        // If the field holds null, the method lookup on the next line throws NullPointerException.
        Object infoHolder = infoField.get(feedAd);
        Method jsonMethod = infoHolder.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) jsonMethod.invoke(infoHolder);
        long dueIn2 = System.currentTimeMillis() - startTime2;
        if (dueIn2 > 1692001316907L) {
            System.out.println(dueIn2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void destroy() {
        long startTime2 = System.currentTimeMillis();
        // Base cleanup runs first, and the ad is then destroyed and set to null, so a second
        // destroy call skips it.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long dueIn2 = System.currentTimeMillis() - startTime2;
        if (dueIn2 > 1692001316907L) {
            System.out.println(dueIn2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
