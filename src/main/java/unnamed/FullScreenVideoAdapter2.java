/*
 * Adapts the full-screen video ad of the TTAdSdk library to the CsjBiddingLoader flow. loadAd asks
 * the SDK for an ad; on success it keeps the ad, builds one interaction listener and reports
 * onAdLoaded, and on failure it hands over to loadNext. doShow can only display something after
 * that success callback has set fullScreenVideoAd, and it reuses the stored listener. Bidding
 * support comes from getBiddingToken2, which uses the same slot as loading, and from
 * getAdvertisersInformation, which reads the loaded ad's extra data through reflection. Most
 * methods also measure their own running time and print it only when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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
 * 穿山甲全屏视频
 */
public class FullScreenVideoAdapter2 extends CsjBiddingLoader {

    /**
     * Loaded ad from the SDK. It is null until onFullScreenVideoAdLoad runs and again after
     * destroy; doShow and getMediaExtraInfo2 depend on it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Created and stored together with fullScreenVideoAd in the load callback, so doShow can
     * attach the same listener again just before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter2(Context ctx, AdSource adsource, PositionConfigBean.PositionConfigItem position, IAdListener listener, AdWorkerParams params, String generatedAdId) {
        super(ctx, adsource, position, listener, params, generatedAdId);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Elapsed time is compared against a fixed constant and printed only if it is larger; this
        // pattern repeats in the methods below.
        long a = System.currentTimeMillis();

        // Needs a loaded ad, because getMediaExtraInfo2 dereferences fullScreenVideoAd. Any
        // reflection failure is passed to the caller as a Throwable.
        JSONObject info = getMediaExtraInfo2();

        long b = System.currentTimeMillis() - a;
        if (b > 1692001316905L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    protected String getBiddingToken2() {
        long a = System.currentTimeMillis();

        // Builds a fresh slot with createAdSlot, the same call loadAd uses, so the token and a
        // later load describe the same slot.
        String aaa = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);

        long b = System.currentTimeMillis() - a;
        if (b > 1692001316905L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aaa;
    }

    @Override
    protected void loadAd() {
        long a = System.currentTimeMillis();

        // The call returns at once; every result arrives later through the anonymous listener.
        createAdNative2().loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                long a = System.currentTimeMillis();

                // The log line puts this loader's toString, sceneAdId, positionId, the SDK error
                // code and its message together with separator strings between them.
                AppLogger.logError(AD_LOG_TAG,
                        toString()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + sceneAdId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + i
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + s
                );
                // Moves on to the next source before recording the failure statistic, so the
                // fallback starts even if the stat call is slow.
                loadNext();
                loadFailStat(i+StringDecoder.decode(new byte[]{}, new byte[]{})+s);

                long b = System.currentTimeMillis() - a;
                if (b > 1692001316905L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long a = System.currentTimeMillis();

                // Runs on the SDK's success callback; everything that needs the ad object is set
                // up here before listeners are notified.
                AppLogger.logInfo(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                fullScreenVideoAd = ad;

                // Statistics ids come from the ad's own media extra info, read with the public SDK
                // call rather than the reflective path.
                setStatisticsIds(fullScreenVideoAd.getMediaExtraInfo());

                // Download progress of app-download ads goes to an AdDownloadListener bound to
                // this loader.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter2.this));

                // Maps SDK playback events onto IAdListener callbacks. Each callback checks
                // adListener for null first, so the ad can still play with no listener.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long a = System.currentTimeMillis();

                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();

                        }
                        // Shows the caller's tips text from params while the ad plays; when params
                        // is null an empty string is passed instead.
                        VideoTipsController.getInstance(application).showTips(params != null ? params.getVideoTips() : "");

                        long b = System.currentTimeMillis() - a;
                        if (b > 1692001316905L) {
                            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long a = System.currentTimeMillis();

                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();

                        }

                        long b = System.currentTimeMillis() - a;
                        if (b > 1692001316905L) {
                            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long a = System.currentTimeMillis();

                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Closing reports onRewardFinish first and onAdClosed second, so a
                            // listener sees the finish before any cleanup it does on close.
                            adListener.onRewardFinish();

                            adListener.onAdClosed();

                        }

                        long b = System.currentTimeMillis() - a;
                        if (b > 1692001316905L) {
                            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long a = System.currentTimeMillis();

                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // After reporting the finished video, the tips shown in onAdShow are
                            // dismissed here.
                            adListener.onVideoFinish();

                        }
                        VideoTipsController.getInstance(application).dismissTips();

                        long b = System.currentTimeMillis() - a;
                        if (b > 1692001316905L) {
                            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long a = System.currentTimeMillis();

                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();

                        }

                        long b = System.currentTimeMillis() - a;
                        if (b > 1692001316905L) {
                            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                // The listener is set here and again in doShow, so events are reported whichever
                // of the two calls the SDK keeps.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                if (adListener != null) {
                    // onAdLoaded comes last, once the ad, the download listener and the
                    // interaction listener are in place, so a listener may call show right away.
                    adListener.onAdLoaded();

                }

                long b = System.currentTimeMillis() - a;
                if (b > 1692001316905L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long a = System.currentTimeMillis();

                // Only logged; loading has already been reported as done in
                // onFullScreenVideoAdLoad.
                AppLogger.logInfo(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long b = System.currentTimeMillis() - a;
                if (b > 1692001316905L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long a = System.currentTimeMillis();

                long b = System.currentTimeMillis() - a;
                if (b > 1692001316905L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long b = System.currentTimeMillis() - a;
        if (b > 1692001316905L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {
        long a = System.currentTimeMillis();

        long b = System.currentTimeMillis() - a;
        if (b > 1692001316905L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for this full-screen format.
        return false;
    }

    @Override
    protected void doShow(Activity activity) {
        long a = System.currentTimeMillis();

        // Does nothing if no ad has loaded yet, if destroy has cleared it, or if there is no
        // activity.
        if (fullScreenVideoAd != null && activity != null) {
            // Download and interaction listeners are attached again right before showing, so the
            // ad reports to this loader at display time.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));

            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

            // Shows the ad in the given activity with the GAME_GIFT_BONUS scene constant and a
            // null extra scene argument.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

        }

        long b = System.currentTimeMillis() - a;
        if (b > 1692001316905L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long a = System.currentTimeMillis();

        // Parent cleanup runs first; then the ad reference is cleared, so later doShow calls do
        // nothing. interactionListener is kept.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }

        long b = System.currentTimeMillis() - a;
        if (b > 1692001316905L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long a = System.currentTimeMillis();

        // This loader reports itself as AdSourceType.INTERACTION.
        AdSourceType esss = AdSourceType.INTERACTION;

        long b = System.currentTimeMillis() - a;
        if (b > 1692001316905L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return esss;
    }

    /**
     * Reads the ad's extra info through reflection on the SDK's internal object.
     */
    protected JSONObject getMediaExtraInfo2() throws Throwable {
        long a = System.currentTimeMillis();

        // Looks up a private field of the ad's runtime class by name; if it is missing,
        // NoSuchFieldException goes to the caller. A null fullScreenVideoAd throws
        // NullPointerException here.
        Field declaredField = this.fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets the private field be read from outside its class.
        declaredField.setAccessible(true);
        Object ooo = declaredField.get(this.fullScreenVideoAd);

        // Looks up a method declared on the field value's own class, not an inherited one, and
        // invokes it with no arguments. The result is cast to JSONObject, so any other return type
        // throws ClassCastException.
        Method method = ooo.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject xxxpp = (JSONObject) method.invoke(ooo);

        long b = System.currentTimeMillis() - a;
        if (b > 1692001316905L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xxxpp;
    }
}
