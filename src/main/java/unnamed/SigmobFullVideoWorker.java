/*
 * Wraps the WindInterstitialAd SDK as a full-screen video ad worker on top of
 * SigmobBiddingAdLoader. loadAd builds the request, attaches one listener object and starts either
 * a bidding-token load or a plain load. The listener turns SDK callbacks into IAdListener events
 * (loaded, showed, video finished, clicked, reward finished, closed) and into failure stats.
 * doShow later reuses the same ad and listener, so it only has something to play after loadAd has
 * run. destroy tears both down.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;

import java.util.HashMap;

/**
 * The parent loader supplies positionId, biddingToken, adListener, AD_LOG_TAG and the stat and
 * loadNext helpers used below.
 */
public class SigmobFullVideoWorker extends SigmobBiddingAdLoader {
    /**
     * Created only in loadAd; until then doShow finds it null and shows nothing.
     */
    private WindInterstitialAd interstitialAd;
    /**
     * Kept as a field so doShow can attach the same callbacks again right before showing; destroy
     * clears it.
     */
    private WindInterstitialAdListener interstitialListener;

    public SigmobFullVideoWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, adId);
    }

    /**
     * Always reports FULL_VIDEO, regardless of bidding mode or load state.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long elapsedTime, startTime;
        startTime = System.currentTimeMillis();
        AdSourceType
                adSourceType = AdSourceType.FULL_VIDEO;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692001316882L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Each call replaces the previous ad object and listener with new ones built from the current
     * positionId and bidding state.
     */
    @Override
    protected void loadAd() {

        long elapsedTime, startTime;
        startTime = System.currentTimeMillis();
        // The third request argument is passed as null; the user id comes from the parent's reward
        // callback helper.
        WindInterstitialAdRequest request = new WindInterstitialAdRequest(positionId, makeRewardCallbackUserid(), null);
        interstitialListener = new WindInterstitialAdListener() {
            // Preload results are only logged; no IAdListener event is fired for them.
            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {

                long elapsedTime, startTime;
                startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1692001316882L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A preload failure neither calls loadNext nor records a fail stat; only
            // onInterstitialAdLoadError does that.
            @Override
            public void onInterstitialAdPreLoadFail(String s) {

                long elapsedTime, startTime;
                startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1692001316882L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A real load success is the one point where the caller learns the ad is ready; every
            // listener call below is skipped when adListener is null.
            @Override
            public void onInterstitialAdLoadSuccess(String s) {

                long elapsedTime, startTime;
                startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1692001316882L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Playback start is reported as the ad being shown.
            @Override
            public void onInterstitialAdPlayStart(String s) {

                long elapsedTime, startTime;
                startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1692001316882L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The end of playback is reported as onVideoFinish, separate from the close event.
            @Override
            public void onInterstitialAdPlayEnd(String s) {

                long elapsedTime, startTime;
                startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1692001316882L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdClicked(String s) {

                long elapsedTime, startTime;
                startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1692001316882L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing always reports onRewardFinish before onAdClosed, whether or not
            // onInterstitialAdPlayEnd fired earlier, so a skipped or early-closed video still
            // yields a reward event.
            @Override
            public void onInterstitialAdClosed(String s) {

                long elapsedTime, startTime;
                startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1692001316882L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // loadNext runs first, so the fallback to the next source starts before the reason
            // string is built and logged.
            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {

                long elapsedTime, startTime;
                startTime = System.currentTimeMillis();
                loadNext();
                String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                // With an error object the reason is its error code, a separator and its toString;
                // with null the default reason stays.
                if (windAdError != null) {
                    reason = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // Load failures go to the load-fail stat; the play-error path below uses
                // showFailStat instead.
                loadFailStat(reason);
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1692001316882L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The ad had already loaded by this point, so no loadNext happens here; only a show
            // failure is recorded.
            @Override
            public void onInterstitialAdPlayError(WindAdError windAdError, String s) {

                long elapsedTime, startTime;
                startTime = System.currentTimeMillis();
                String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (windAdError != null) {
                    reason = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                showFailStat(reason);
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1692001316882L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The listener must be attached before either loadAd call so that load callbacks are not
        // missed.
        interstitialAd = new WindInterstitialAd(request);
        interstitialAd.setWindInterstitialAdListener(interstitialListener);
        // TextUtils.isEmpty is true for both null and empty strings, so bidding mode with a null
        // or empty token falls back to the plain load. For example, isBiddingMode() true with
        // biddingToken null goes to loadAd().
        if (isBiddingMode() && !TextUtils.isEmpty(biddingToken)) {
            interstitialAd.loadAd(biddingToken);
        } else {
            interstitialAd.loadAd();
        }
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692001316882L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fixed to true for this worker type.
     */
    @Override
    protected boolean isVideo() {

        long elapsedTime, startTime;
        startTime = System.currentTimeMillis();
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692001316882L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows only when an ad object exists and the SDK reports it ready; otherwise it returns
     * without any event or stat.
     */
    @Override
    protected void doShow(Activity activity) {

        long elapsedTime, startTime;
        startTime = System.currentTimeMillis();
        try {
            if (interstitialAd != null) {
                boolean isReady = interstitialAd.isReady();
                if (isReady) {
                    // Attaching the stored listener again makes sure show-time callbacks go to
                    // this worker's listener.
                    interstitialAd.setWindInterstitialAdListener(interstitialListener);
                    HashMap<String, String> options = new HashMap<String, String>();
                    // Shown with an empty options map; no extra show parameters are passed.
                    interstitialAd.show(options);
                }
            }
        } catch (Exception e) {
            // Any exception from the ready check or show is recorded as a show failure using its
            // message, which may be null.
            showFailStat(e.getMessage());
        }
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692001316882L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parent is destroyed first, then the SDK ad, and finally the listener reference is
     * dropped.
     */
    @Override
    public void destroy() {
        long elapsedTime, startTime;
        startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialListener = null;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692001316882L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
