/*
 * Adapts the ads SDK's unified interstitial ad, loaded and shown full screen, into the loader base
 * as a reward video source. loadAd builds one SDK listener, creates the ad with or without a
 * bidding token, sets mute options and starts the load. SDK callbacks then report load, exposure,
 * click, video completion and close to adListener, or hand over to the next source on no fill. Bid
 * price and request ID are read from the ad once it is received. Showing, win and loss notices and
 * destroy all act on the shared interstitialAd field and do nothing while it is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtRewardVideoAdWorker extends AdLoaderBase {
    /**
     * Null until loadAd reaches the constructor; every later step reads this same instance.
     */
    private UnifiedInterstitialAD interstitialAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Hands back the reflected raw ad JSON, and any failure along that walk reaches the caller
        // as a Throwable.
        return fetchRawAdJson();
    }

    public GdtRewardVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams,String scene) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, scene);
    }

    @Override
    protected void loadAd() {
        // The SDK ad is built from an Activity, so without one the load is abandoned: it logs,
        // moves on with loadNext, records the failure and, in debug builds only, shows a toast
        // carrying sceneAdId.
        if (activity == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfo(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            if (AdContextProvider.getInstance().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // Sends a tracking request before failing over, with an empty string and the
                // numbers 0 and 3.
                sendTrackingRequest("", 0, 3);
                //广告无填充，加载下一个广告
                AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                // The failure stat joins the SDK error code and message around a fixed separator.
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADReceive() {
                AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price, price level and request ID are copied from the ad before loadSucceed and
                // onAdLoaded, so they are already set when the listener hears of the load.
                applyBidPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after the ad is received, and
                // onVideoComplete is its only callback that reaches adListener; the rest just log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        // Appends the long value the SDK passes with the ready event.
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // The error detail is only added when adError is not null, which keeps a
                        // null error from throwing inside the log call.
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()) : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onVideoCached() {
                AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                // SDK exposure is what is reported to the listener as the ad being shown.
                AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            // Leaving the app and the render result callbacks are deliberately left as no-ops.
            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Every close reports onRewardFinish and then onAdClosed, whether or not
                    // onVideoComplete fired first.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };
        // A null or empty token uses the plain constructor; any other token uses the bidding
        // constructor, passing null as its fourth argument.
        if (TextUtils.isEmpty(biddingToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, unifiedInterstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, unifiedInterstitialADListener, null, biddingToken);
        }
        // Video options are applied before loadFullScreenAD starts the request.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
    }

    private void applyVideoOption() {
        // 0 leaves the SDK default; 1 mutes, any other value plays with sound
        if (interstitialAd != null && mutedConfig != 0) {
            // For example mutedConfig 2 gives mute false, so both autoplay and the detail page
            // play with sound, while 1 mutes both.
            boolean mute = mutedConfig == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(mute)
                    .setDetailPageMuted(mute)
                    .build();
            interstitialAd.setVideoOption(option);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Always true, since onADReceive stores the SDK's own ECPM through applyBidPrice.
        return true;
    }

    @Override
    protected void onBiddingWin() {
        if (interstitialAd != null) {
            // Sends the bidPrice stored at receive time, so a win before onADReceive sends
            // whatever value bidPrice held before.
            interstitialAd.sendWinNotification(bidPrice);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null) {
            // Shows on the activity passed in here, which need not be the one the ad was built
            // with.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    protected void notifyBidResult(String winnerPlatform, int winnerPrice) {
        if (interstitialAd != null) {
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            // Passes the winner's price, the fixed reason code 1 and the winning platform; the log
            // line before it records source type, position and winner.
            interstitialAd.sendLossNotification(winnerPrice, 1, winnerPlatform);
        }
    }

    @Override
    protected boolean isVideo() {
        // Reported as video, and typed as reward video below, although the SDK object is a full
        // screen interstitial.
        return true;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is released if it was ever created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    // Walks the SDK's private fields by reflection down to the raw ad JSON
    protected JSONObject fetchRawAdJson() throws Throwable {
        // The first lookup is made on the ad's grandparent class; the next three use each object's
        // own runtime class, so a null at any step fails at getClass with a NullPointerException.
        Object baseAd = ReflectionUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object unifiedFS = ReflectionUtils.getFieldValue(baseAd, baseAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerDelegate = ReflectionUtils.getFieldValue(unifiedFS, unifiedFS.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adHolder = ReflectionUtils.getFieldValue(innerDelegate, innerDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is declared on the holder's superclass, and the cast throws
        // ClassCastException if it holds anything but a JSONObject.
        return (JSONObject) ReflectionUtils.getFieldValue(adHolder, adHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
