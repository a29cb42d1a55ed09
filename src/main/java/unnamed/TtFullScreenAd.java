/*
 * Wraps a TTAdSdk full-screen video ad for the bidding loader it extends. loadAd asks the SDK for
 * an ad built from createAdSlot. On success it stores the ad and a new interaction listener in
 * fields, sets statistics ids and fires adListener.onAdLoaded. On error it moves on with loadNext
 * and records the failure. doShow and getAdvertisersInformation both depend on a prior successful
 * load, while getBiddingToken2 asks the ad manager for a token for the same kind of slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

//穿山甲 全屏视频广告

public class TtFullScreenAd extends CsjBiddingLoader {
    /**
     * Null until onFullScreenVideoAdLoad assigns it, and replaced on each later successful load;
     * doShow checks it for null but readMediaExtraInfo does not.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Built anew on each successful load and attached to the ad both then and again in doShow, so
     * the callbacks below reach adListener for whichever ad is current.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Returns the JSON object read by readMediaExtraInfo and passes on anything it throws, so
     * calling it before a load fails with a NullPointerException from the null fullScreenAd.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long configTime;
        long time = System.currentTimeMillis();
        JSONObject jsonObject = readMediaExtraInfo();
        configTime = System.currentTimeMillis() - time;
        if(configTime > 1692001316908L) {

            System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
        return jsonObject;
    }

    /**
     * Only hands its arguments to CsjBiddingLoader; no ad is requested until loadAd runs.
     */
    public TtFullScreenAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String adId) {
        super(ctx, adSource, positionConfigItem, listener, params, adId);
    }

    @Override
    protected String getBiddingToken2() {
        long configTime;
        long time = System.currentTimeMillis();
        // Builds a fresh slot with createAdSlot and passes it, with the true and 8 arguments, to
        // the ad manager; the returned token is passed back unchanged.
        String string = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        configTime = System.currentTimeMillis() - time;
        if(configTime > 1692001316908L) {

            System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
        return string;
    }

    @Override
    protected void loadAd() {
        long configTime;
        long time = System.currentTimeMillis();
        // The request is asynchronous: the listener below gets the outcome later, so loadAd
        // returns before any ad exists and callers learn the result only through adListener.
        createAdNative2().loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long configTime;
                long time = System.currentTimeMillis();
                AppLogger.logError(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[] {}, new byte[] {})+sceneAdId + StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + i + StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
                // loadNext runs before loadFailStat, so the next source is already requested when
                // the failure is recorded with the SDK's code i and message s joined into one
                // string.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
                configTime = System.currentTimeMillis() - time;
                if(configTime > 1692001316908L) {

                    System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long configTime;
                long time = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[] {}, new byte[] {}) + sceneAdId + StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId);
                // Stored before the listener is built and before onAdLoaded fires, so doShow and
                // readMediaExtraInfo can reach the ad as soon as the load is reported.
                fullScreenAd = ttFullScreenVideoAd;
                // Statistics ids are taken from the loaded ad's own media extra info.
                setStatisticsIds(fullScreenAd.getMediaExtraInfo());
                // Download events of this ad are passed to an AdDownloadListener bound to this
                // loader.
                fullScreenAd.setDownloadListener(new AdDownloadListener(TtFullScreenAd.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long configTime;
                        long time = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        // adListener may be null, so each callback checks it before forwarding the
                        // event.
                        if(adListener != null){
                            adListener.onAdShowed();
                        }
                        // Shows the tips text from params, or an empty string when params is null;
                        // among these callbacks only onVideoComplete dismisses it.
                        com.telmeno.core.adcore.ad.controller.VideoTipsController.getInstance(application).showTips(params != null ? params.getVideoTips() : "");
                        configTime = System.currentTimeMillis() - time;
                        if(configTime > 1692001316907L) {

                            System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long configTime;
                        long time = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener!=null){
                            // A click on the video bar is reported as an ordinary ad click.
                            adListener.onAdClicked();
                        }
                        configTime = System.currentTimeMillis() - time;
                        if(configTime > 1692001316907L) {

                            System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

                        }
                    }

                    @Override
                    public void onAdClose() {
                        long configTime;
                        long time = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null){
                            // Closing always reports onRewardFinish before onAdClosed, whether or
                            // not onVideoComplete or onSkippedVideo came first.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        configTime = System.currentTimeMillis() - time;
                        if(configTime > 1692001316907L) {

                            System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long configTime;
                        long time = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null){
                            // Reported to the listener before the tips shown in onAdShow are
                            // dismissed.
                            adListener.onVideoFinish();
                        }
                        com.telmeno.core.adcore.ad.controller.VideoTipsController.getInstance(application).dismissTips();
                        configTime = System.currentTimeMillis() - time;
                        if(configTime > 1692001316907L) {

                            System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long configTime;
                        long time = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null){
                            // A skip is forwarded as is; the tips stay up and the close that
                            // follows still reports onRewardFinish.
                            adListener.onSkippedVideo();
                        }
                        configTime = System.currentTimeMillis() - time;
                        if(configTime > 1692001316907L) {

                            System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

                        }
                    }
                };
                // Attached here so events from the ad reach adListener even before doShow attaches
                // the same listener again.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if(adListener != null){
                    // Fired last, after the ad and its listeners are in place, so a listener that
                    // shows the ad at once finds it ready.
                    adListener.onAdLoaded();
                }
                configTime = System.currentTimeMillis() - time;
                if(configTime > 1692001316908L) {

                    System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long configTime;
                long time = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                configTime = System.currentTimeMillis() - time;
                if(configTime > 1692001316908L) {

                    System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long configTime;
                long time = System.currentTimeMillis();
                configTime = System.currentTimeMillis() - time;
                if(configTime > 1692001316908L) {

                    System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

                }
            }
        });
        configTime = System.currentTimeMillis() - time;
        if(configTime > 1692001316908L) {

            System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    /**
     * Always returns true for this ad type.
     */
    @Override
    protected boolean isVideo() {
        long configTime;
        long time = System.currentTimeMillis();
        configTime = System.currentTimeMillis() - time;
        if(configTime > 1692001316908L) {

            System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long configTime;
        long time = System.currentTimeMillis();
        // Does nothing when no ad has loaded or the activity is null, and nothing is reported to
        // adListener in that case.
        if (fullScreenAd != null && activity != null) {
            // Reattaches the stored listener right before showing, so the ad being shown reports
            // to adListener.
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity);
        }
        configTime = System.currentTimeMillis() - time;
        if(configTime > 1692001316908L) {

            System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    //通过反射读取广告内部对象，并调用其方法取得信息
    protected JSONObject readMediaExtraInfo() throws Throwable {
        long configTime;
        long time = System.currentTimeMillis();
        JSONObject object;
        // getDeclaredField only sees fields declared on the ad's runtime class itself, not on its
        // superclasses, and throws NoSuchFieldException when the name is absent; the name comes
        // from StringDecoder.
        Field field = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The field may not be public, so access checks are switched off before reading it.
        field.setAccessible(true);
        Object obj = field.get(fullScreenAd);
        // Looks up a no-argument method on the runtime class of the field's value; a null value
        // here throws NullPointerException.
        Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The invoke result is cast to JSONObject, so a different return type fails with
        // ClassCastException, and an exception inside the method comes out wrapped in
        // InvocationTargetException.
        object = (JSONObject)method.invoke(obj);
        configTime = System.currentTimeMillis() - time;
        if(configTime > 1692001316908L) {

            System.out.println(configTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
        return object;
    }

}
