/*
 * Loads and shows one full-screen video ad for a configured position through TTAdSdk, as a bidding
 * source built on CsjBiddingLoader. loadAd requests the ad with a slot from buildAdSlot, and
 * getBiddingToken2 uses the same kind of slot. A successful load stores the ad and its interaction
 * listener in fields. doShow reuses those fields, so it does nothing until a load has succeeded.
 * Playback events go to adListener and to the VideoTipsController tips overlay, while a failed
 * load logs, calls loadNext and records a failure stat.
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

public class TtFullScreenVideoSource extends CsjBiddingLoader {
    /**
     * Set only in onFullScreenVideoAdLoad and null until then. doShow checks it, but getExtraInfo
     * does not.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and attached again in doShow, so the show path uses the same
     * callbacks as the load path.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Hands back whatever getExtraInfo reads, and any reflection or cast failure propagates to the
     * caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
		long elapsed = System.currentTimeMillis();
        JSONObject advertisersInformation = getExtraInfo();
		elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return advertisersInformation;
    }

    /**
     * Keeps no state of its own; the context, source, position, listener, params and bid all go to
     * the parent.
     */
    public TtFullScreenVideoSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String bid) {
        super(context, adSource, positionConfigItem, adListener, params, bid);
    }

    /**
     * Asks the SDK for a bidding token for a slot built the same way as the one loadAd requests.
     * The true and 8 arguments are passed to getBiddingToken unchanged.
     */
    @Override
    protected String getBiddingToken2() {
		long elapsed = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
		elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return token;
    }

    /**
     * The request is asynchronous: this method returns at once, and results arrive only through
     * the listener callbacks below.
     */
    @Override
    protected void loadAd() {
		long elapsed = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
				long elapsed = System.currentTimeMillis();
                AppLogger.logError(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The failure is passed on with loadNext before the stat is recorded. The stat
                // text joins the error code and message.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
				elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		    }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
				long elapsed = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stored before setStatisticsIds, which reads this ad's media extra info.
                fullScreenVideoAd = ttFullScreenVideoAd;
                setStatisticsIds(fullScreenVideoAd.getMediaExtraInfo());
                // Download progress for this ad is reported through an AdDownloadListener bound to
                // this source.
                ttFullScreenVideoAd.setDownloadListener(new AdDownloadListener(TtFullScreenVideoSource.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
						long elapsed = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if(adListener != null) {
                            adListener.onAdShowed();
                        }
                        // When params is null, an empty string is passed as the tips text.
                        VideoTipsController.getInstance(application).showTips(params != null ? params.getVideoTips() : "");
						elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
					}

                    @Override
                    public void onAdVideoBarClick() {
						long elapsed = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null) {
                            adListener.onAdClicked();
                        }
						elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
					}

                    @Override
                    public void onAdClose() {
						long elapsed = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null) {
                            // Each close first reports onRewardFinish and then onAdClosed, whether
                            // or not onVideoComplete ran before it.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
						elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
					}

                    @Override
                    public void onVideoComplete() {
						long elapsed = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null) {
                            // Completion reports onVideoFinish, and the next line removes the tips
                            // overlay that onAdShow put up.
                            adListener.onVideoFinish();
                        }
                        VideoTipsController.getInstance(application).dismissTips();
						elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
					}

                    @Override
                    public void onSkippedVideo() {
						long elapsed = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null) {
                            adListener.onSkippedVideo();
                        }
						elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
					}
                };
                // The listener is attached before onAdLoaded fires, so a caller that shows the ad
                // straight from that callback still gets show, click and close events.
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
				elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
			}

            // The SDK has two cache callbacks. This one only logs, and the overload below does
            // nothing.
            @Override
            public void onFullScreenVideoCached() {
				long elapsed = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
				elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		    }
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
				long elapsed = System.currentTimeMillis();
				elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		    }
        });
		elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    /**
     * Every slot uses the position id, a 500 by 500 express size, deep-link support and vertical
     * orientation. The bid markup is attached only when adMarkup is non-empty, so the same builder
     * serves both plain loads and bid loads. configureSlotBuilder runs last, so anything it sets
     * replaces these defaults.
     */
    private AdSlot buildAdSlot() {
		long elapsed = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        configureSlotBuilder(builder);
        AdSlot slot = builder.build();
		elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return slot;
    }

    /**
     * Always true; this source is treated as a video ad.
     */
    @Override
    protected boolean isVideo() {
		long elapsed = System.currentTimeMillis();
		elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return true;
    }

    /**
     * With no loaded ad or a null activity, the call quietly does nothing. Otherwise the download
     * and interaction listeners are set again before showing, so callbacks come back to this
     * source. The GAME_GIFT_BONUS scene is passed with a null scene name.
     */
    @Override
    protected void doShow(Activity activity) {
		long elapsed = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            //在获取到广告后展示
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
		elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
	}

    /**
     * The type is reported as REWARD_VIDEO, so callers handle this full-screen ad the same way as
     * a reward video.
     */
    @Override
    protected AdSourceType getAdSourceType() {
		long elapsed = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
		elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return adSourceType;
    }

    /**
     * Works in two reflective steps. First it reads a declared field of the ad's runtime class.
     * Then it calls a no-argument declared method on that field's value and casts the result to
     * JSONObject. getDeclaredField searches only that exact class, not its superclasses. A missing
     * field or method throws, a non-JSON result throws ClassCastException, and calling this before
     * a successful load fails on the null fullScreenVideoAd.
     */
    protected JSONObject getExtraInfo() throws Throwable {
		long elapsed = System.currentTimeMillis();
        Class<?> clazz = fullScreenVideoAd.getClass();
        Field declaredField = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object bridge = declaredField.get(fullScreenVideoAd);
        clazz = bridge.getClass();
        Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object result = method.invoke(bridge);
       JSONObject object = (JSONObject) result;
	   elapsed = System.currentTimeMillis() - elapsed;
if (elapsed > 1692001316906L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return object;
    }

    }
