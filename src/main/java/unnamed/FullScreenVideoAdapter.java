/*
 * Wraps the ad SDK's full-screen video ad so the bidding loader base class can fetch a bid token,
 * load, show and describe one ad. loadAd() requests an ad asynchronously; the load callback stores
 * the ad and builds an interaction listener, and both are kept in fields. doShow() and
 * getAdvertisersInformation() read those fields, so they only work after a successful load. Each
 * SDK event is forwarded to the shared adListener when it is non-null, and a video tips overlay is
 * shown and hidden around playback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.VideoTipsController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad; each successful load replaces it and its listener.
 */
public class FullScreenVideoAdapter extends CsjBiddingLoader {
    /**
     * Null until onFullScreenVideoAdLoad runs; doShow checks for this, and getMediaExtraJson
     * dereferences it without a check.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per load and re-attached on every show, so callbacks reach this adapter even if
     * the SDK dropped the earlier listener.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Returns the JSON that getMediaExtraJson pulls from the loaded ad; any reflection failure
     * propagates to the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Elapsed-time bookkeeping: the difference is printed only when it exceeds the fixed long
        // constant below, and it does not change the return value.
        long b = System.currentTimeMillis();

        JSONObject result = getMediaExtraJson();
        long a = System.currentTimeMillis();
        long c = a-b;
        if(c > 1692001316904L){
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public FullScreenVideoAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams params, String dspInfo) {
        super(ctx, adSource, position, adListener, params, dspInfo);
    }

    /**
     * Asks the SDK manager for a bidding token, using the same slot settings that loadAd later
     * sends, so the bid and the load describe the same placement.
     */
    @Override
    protected String getBiddingToken2(){
        long b = System.currentTimeMillis();

        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long a = System.currentTimeMillis();
        long c = a-b;
        if(c > 1692001316904L){
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts an asynchronous load; the method returns before any callback fires, so results arrive
     * only through the listener below.
     */
    @Override
    protected void loadAd() {
        long b = System.currentTimeMillis();

        AdSlot adSlot = buildAdSlot();
        TTAdNative adNative = createAdNative2();

        // A fresh anonymous listener per call; it reads positionId and sceneAdId at callback time,
        // not at request time.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long b = System.currentTimeMillis();

                AppLogger.logError(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Hands over to the next source before recording the failure statistic, so the
                // fallback is not held up by reporting; the statistic text joins the code and the
                // message.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long a = System.currentTimeMillis();
                long c = a-b;
                if(c > 1692001316904L){
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long b = System.currentTimeMillis();

                AppLogger.logInfo(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stored before anything else so later callbacks, doShow and the reflection lookup
                // all see this ad.
                fullScreenVideoAd = ad;
                // Statistics ids come from the ad's media extra map as reported by the SDK.
                FullScreenVideoAdapter.this.setStatisticsIds(fullScreenVideoAd.getMediaExtraInfo());
                // Downloads started from the ad report back to this adapter; doShow sets a new one
                // again before showing.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter.this));

                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long b = System.currentTimeMillis();

                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Shows the tip text from params, or an empty string when params is null;
                        // onVideoComplete dismisses it.
                        VideoTipsController.getInstance(application).showTips(params != null ? params.getVideoTips() : "");
                        long a = System.currentTimeMillis();
                        long c = a-b;
                        if(c > 1692001316904L){
                            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long b = System.currentTimeMillis();

                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long a = System.currentTimeMillis();
                        long c = a-b;
                        if(c > 1692001316904L){
                            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long b = System.currentTimeMillis();

                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // On close the listener is told the reward finished first and then
                            // that the ad closed, even if the video was skipped; callers depending
                            // on this order see reward before close.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long a = System.currentTimeMillis();
                        long c = a-b;
                        if(c > 1692001316904L){
                            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long b = System.currentTimeMillis();

                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Tips are dismissed only on completion, so a skipped or closed video does
                        // not hide them here.
                        VideoTipsController.getInstance(application).dismissTips();
                        long a = System.currentTimeMillis();
                        long c = a-b;
                        if(c > 1692001316904L){
                            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long b = System.currentTimeMillis();

                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long a = System.currentTimeMillis();
                        long c = a-b;
                        if(c > 1692001316904L){
                            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                // Attached before onAdLoaded is sent, so a listener that shows the ad right away
                // already has callbacks in place.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long a = System.currentTimeMillis();
                long c = a-b;
                if(c > 1692001316904L){
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long b = System.currentTimeMillis();

                // The no-argument cache callback only logs; caching does not change state or
                // notify adListener.
                AppLogger.logInfo(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long a = System.currentTimeMillis();
                long c = a-b;
                if(c > 1692001316904L){
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that receives the ad does nothing beyond the timing check; the ad given
            // here is not stored.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long b = System.currentTimeMillis();

                long a = System.currentTimeMillis();
                long c = a-b;
                if(c > 1692001316904L){
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long a = System.currentTimeMillis();
        long c = a-b;
        if(c > 1692001316904L){
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared by getBiddingToken2 and loadAd so both use the same code id, size, deep-link support
     * and vertical orientation.
     */
    private AdSlot buildAdSlot() {
        long b = System.currentTimeMillis();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500,500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);

        // A bid response is attached only when adMarkup holds text; with null or empty markup the
        // slot is a plain, non-bidding request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The base-class hook runs after the defaults are set, so it can override them before
        // build.
        configureSlotBuilder(builder);
        AdSlot result = builder.build();
        long a = System.currentTimeMillis();
        long c = a-b;
        if(c > 1692001316904L){
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always true, marking this source as video content to the base class.
     */
    @Override
    protected boolean isVideo() {
        long b = System.currentTimeMillis();

        boolean result = true;
        long a = System.currentTimeMillis();
        long c = a-b;
        if(c > 1692001316904L){
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does nothing when no ad has loaded or the activity is null; the caller gets no error in
     * either case.
     */
    @Override
    protected void doShow(Activity activity) {
        long b = System.currentTimeMillis();

        if (fullScreenVideoAd != null && activity != null) {
            // Listeners are set again on each show so the ad reports to this adapter at display
            // time.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter.this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the game-gift-bonus scene constant and a null custom scene name.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long a = System.currentTimeMillis();
        long c = a-b;
        if(c > 1692001316904L){
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports the full-video source type for this adapter.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long b = System.currentTimeMillis();

        AdSourceType result = AdSourceType.FULL_VIDEO;
        long a = System.currentTimeMillis();
        long c = a-b;
        if(c > 1692001316904L){
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads a JSON object from the loaded ad's internals via reflection.
     */
    protected JSONObject getMediaExtraJson() throws Throwable {
        long b = System.currentTimeMillis();

        // Looks up a private field on the ad's runtime class by name; a missing field throws
        // NoSuchFieldException, and a null fullScreenVideoAd throws before that.
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is not public; without it the get call below would fail with an
        // access error.
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(fullScreenVideoAd);
        // Finds a no-argument method on the field's runtime class; a null field value throws here.
        Method accessorMethod = fieldValue.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast fails with ClassCastException if the method returns anything other than a
        // JSONObject; a null return passes through as null.
        JSONObject resultJsonObject = (JSONObject) (accessorMethod.invoke(fieldValue));
        long a = System.currentTimeMillis();
        long c = a-b;
        if(c > 1692001316904L){
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultJsonObject;
    }
}
