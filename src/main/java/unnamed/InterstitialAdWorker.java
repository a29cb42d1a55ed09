/*
 * Adapts the SDK's UnifiedInterstitialAD full-screen ad to the AdLoaderBase loading lifecycle.
 * loadAd builds one listener that, when the ad arrives, applies the bid price and request id, sets
 * loadSucceed and notifies the shared IAdListener. A missing activity or an SDK no-fill instead
 * hands control to loadNext and records the failure. The interstitialAD field, created only inside
 * loadAd, is then shared by doShow, the win and loss notices, destroy and the reflective response
 * lookup, so those calls only act on an ad once loadAd has run with an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Inherited fields such as activity, context, positionId, biddingToken, bidPrice, adListener and
 * sceneAdId are read throughout, so this class depends on the base class filling them before
 * loadAd runs.
 */
public class InterstitialAdWorker extends AdLoaderBase{

    /**
     * Stays null until loadAd gets past its activity check; doShow, onBiddingWin, notifyBidResult
     * and destroy each test it for null before touching it.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument unchanged to the base constructor; no SDK object is created here, only
     * in loadAd.
     */
    public InterstitialAdWorker(Context ctx, AdSource params, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, params, position, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void loadAd() {
        // Start time for the elapsed-time check at each exit of this method; the same
        // paired-timestamp pattern closes most methods in this class and has no effect on results.
        long timeTag_4 = System.currentTimeMillis();
        // The SDK constructor below needs an Activity, so without one the load is abandoned at
        // once: it logs, moves on via loadNext, records the failure and returns with
        // interstitialAD still null.
        if (activity == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfo(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            // The Toast with the scene ad id and message is shown only when j.b().Q() returns
            // true; otherwise the failure is silent apart from the log and stat.
            if (com.telmeno.core.adcore.core.j.b().Q()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long timeTag_5 = System.currentTimeMillis();
            // Prints the elapsed milliseconds only when they exceed the fixed threshold constant,
            // which an ordinary call stays far below.
            if (timeTag_5 - timeTag_4 > 1692001317142L) {
                System.out.println(timeTag_5 - timeTag_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // These callbacks fire later, driven by the SDK after loadFullScreenAD at the end of this
        // method; each reads interstitialAD, which is assigned before that load call.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener(){

            @Override
            public void onADReceive() {
                long timeTag_3 = System.currentTimeMillis();
                AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price, its level and the extra info are read from the received ad and
                // applied before adListener hears of the load, so anything reacting to onAdLoaded
                // already has them.
                applyBidPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                applyPlacementRequestId(interstitialAD.getExtraInfo());

                // Set before notifying the listener, so loadSucceed is already true inside
                // onAdLoaded.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive; of its callbacks
                // only onVideoComplete reaches adListener, the rest just log.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener(){

                    @Override
                    public void onVideoInit() {
                        long timeTag_4 = System.currentTimeMillis();
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeTag_5 = System.currentTimeMillis();
                        if (timeTag_5 - timeTag_4 > 1692001317142L) {
                            System.out.println(timeTag_5 - timeTag_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long timeTag_4 = System.currentTimeMillis();
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeTag_5 = System.currentTimeMillis();
                        if (timeTag_5 - timeTag_4 > 1692001317142L) {
                            System.out.println(timeTag_5 - timeTag_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long timeTag_4 = System.currentTimeMillis();
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeTag_5 = System.currentTimeMillis();
                        if (timeTag_5 - timeTag_4 > 1692001317142L) {
                            System.out.println(timeTag_5 - timeTag_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long timeTag_4 = System.currentTimeMillis();
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeTag_5 = System.currentTimeMillis();
                        if (timeTag_5 - timeTag_4 > 1692001317142L) {
                            System.out.println(timeTag_5 - timeTag_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long timeTag_4 = System.currentTimeMillis();
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Video completion is forwarded as onVideoFinish; this is the one
                            // media event the outer listener sees.
                            adListener.onVideoFinish();
                        }
                        long timeTag_5 = System.currentTimeMillis();
                        if (timeTag_5 - timeTag_4 > 1692001317142L) {
                            System.out.println(timeTag_5 - timeTag_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // Stays empty when adError is null, so the log line below still prints,
                        // just without message or code.
                        String string = "";
                        long timeTag_4 = System.currentTimeMillis();
                        if (adError != null) {
                            string = StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode();
                        }
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
                        long timeTag_5 = System.currentTimeMillis();
                        if (timeTag_5 - timeTag_4 > 1692001317142L) {
                            System.out.println(timeTag_5 - timeTag_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long timeTag_4 = System.currentTimeMillis();
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeTag_5 = System.currentTimeMillis();
                        if (timeTag_5 - timeTag_4 > 1692001317142L) {
                            System.out.println(timeTag_5 - timeTag_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long timeTag_4 = System.currentTimeMillis();
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeTag_5 = System.currentTimeMillis();
                        if (timeTag_5 - timeTag_4 > 1692001317142L) {
                            System.out.println(timeTag_5 - timeTag_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long timeTag_4 = System.currentTimeMillis();
                        // The duration reported by the SDK is appended to the log as the raw long
                        // value.
                        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long timeTag_5 = System.currentTimeMillis();
                        if (timeTag_5 - timeTag_4 > 1692001317142L) {
                            System.out.println(timeTag_5 - timeTag_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long timeTag_6 = System.currentTimeMillis();
                if (timeTag_6 - timeTag_3 > 1692001317142L) {
                    System.out.println(timeTag_6 - timeTag_3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long timeTag_3 = System.currentTimeMillis();
                AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long timeTag_5 = System.currentTimeMillis();
                if (timeTag_5 - timeTag_3 > 1692001317142L) {
                    System.out.println(timeTag_5 - timeTag_3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long timeTag_2 = System.currentTimeMillis();
                AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing reports onRewardFinish and then onAdClosed, in that order, each time the
                // ad is closed, with no check on how far playback got.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long timeTag_3 = System.currentTimeMillis();
                if (timeTag_3 - timeTag_2 > 1692001317142L) {
                    System.out.println(timeTag_3 - timeTag_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long timeTag_2 = System.currentTimeMillis();
                long timeTag_3 = System.currentTimeMillis();
                if (timeTag_3 - timeTag_2 > 1692001317142L) {
                    System.out.println(timeTag_3 - timeTag_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long timeTag_2 = System.currentTimeMillis();
                // Opening is logged only; adListener is told about the ad through onADExposure
                // instead.
                AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeTag_3 = System.currentTimeMillis();
                if (timeTag_3 - timeTag_2 > 1692001317142L) {
                    System.out.println(timeTag_3 - timeTag_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long timeTag_2 = System.currentTimeMillis();
                long timeTag_3 = System.currentTimeMillis();
                if (timeTag_3 - timeTag_2 > 1692001317142L) {
                    System.out.println(timeTag_3 - timeTag_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long timeTag_2 = System.currentTimeMillis();
                long timeTag_3 = System.currentTimeMillis();
                if (timeTag_3 - timeTag_2 > 1692001317142L) {
                    System.out.println(timeTag_3 - timeTag_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long timeTag_2 = System.currentTimeMillis();
                AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long timeTag_3 = System.currentTimeMillis();
                if (timeTag_3 - timeTag_2 > 1692001317142L) {
                    System.out.println(timeTag_3 - timeTag_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long timeTag_2 = System.currentTimeMillis();
                AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeTag_3 = System.currentTimeMillis();
                if (timeTag_3 - timeTag_2 > 1692001317142L) {
                    System.out.println(timeTag_3 - timeTag_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long timeTag_2 = System.currentTimeMillis();
                sendTrackingRequest("", 0, 3);
                AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long timeTag_3 = System.currentTimeMillis();
                if (timeTag_3 - timeTag_2 > 1692001317142L) {
                    System.out.println(timeTag_3 - timeTag_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A non-empty biddingToken selects the five-argument constructor, with null as its fourth
        // argument; a null or empty token, as TextUtils.isEmpty treats both, falls back to the
        // plain three-argument form.
        if (!TextUtils.isEmpty(biddingToken)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.positionId, unifiedInterstitialADListener, null, biddingToken);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.positionId, unifiedInterstitialADListener);
        }

        // Starts the load without waiting; success or failure comes back only through the listener
        // above.
        interstitialAD.loadFullScreenAD();
        long timeTag_7 = System.currentTimeMillis();
        if (timeTag_7 - timeTag_4 > 1692001317142L) {
            System.out.println(timeTag_7 - timeTag_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long timeTag_1 = System.currentTimeMillis();
        long timeTag_2 = System.currentTimeMillis();
        if (timeTag_2 - timeTag_1 > 1692001317142L) {
            System.out.println(timeTag_2 - timeTag_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void onBiddingWin() {
        long timeTag_1 = System.currentTimeMillis();
        // Sends the stored bidPrice as the win notice; if no ad was created the notice is skipped
        // without error.
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(bidPrice);
        }
        long timeTag_2 = System.currentTimeMillis();
        if (timeTag_2 - timeTag_1 > 1692001317143L) {
            System.out.println(timeTag_2 - timeTag_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {
        long timeTag_1 = System.currentTimeMillis();
        long timeTag_2 = System.currentTimeMillis();
        if (timeTag_2 - timeTag_1 > 1692001317143L) {
            System.out.println(timeTag_2 - timeTag_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(final Activity activity) {
        long timeTag_4 = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long timeTag_5 = System.currentTimeMillis();
        if (timeTag_5 - timeTag_4 > 1692001317143L) {
            System.out.println(timeTag_5 - timeTag_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBidResult(String winnerSource, int winnerPrice) {
        long timeTag_3 = System.currentTimeMillis();
        if (interstitialAD != null) {
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            // Reports the winning price, the fixed reason code 1 and the winning source name to
            // the SDK, in that argument order.
            interstitialAD.sendLossNotification(winnerPrice, 1, winnerSource);
        }
        long timeTag_4 = System.currentTimeMillis();
        if (timeTag_4 - timeTag_3 > 1692001317143L) {
            System.out.println(timeTag_4 - timeTag_3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void destroy() {
        long timeTag_1 = System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long timeTag_2 = System.currentTimeMillis();
        if (timeTag_2 - timeTag_1 > 1692001317143L) {
            System.out.println(timeTag_2 - timeTag_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long timeTag_10 = System.currentTimeMillis();
        JSONObject jSONObject = getAdResponseJson();
        long timeTag_11 = System.currentTimeMillis();
        if (timeTag_11 - timeTag_10 > 1692001317143L) {
            System.out.println(timeTag_11 - timeTag_10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    // Walks the SDK's private fields by reflection down to the raw ad response JSON.
    protected org.json.JSONObject getAdResponseJson() throws java.lang.Throwable {
        // Needs interstitialAD to exist, so it only works after loadAd has created the ad and
        // ideally after onADReceive.
        long timeTag_4 = System.currentTimeMillis();
        // The first hop reads from the grandparent class of the ad's runtime class; each later hop
        // uses the runtime class of the value just read, so a null at any step throws at getClass
        // rather than returning null.
        Object networkAdInfo = ReflectionUtils.getFieldValue(this.interstitialAD, this.interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object gdtNetworkAdInfo = ReflectionUtils.getFieldValue(networkAdInfo, networkAdInfo.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object baseInterstitialAdInfo = ReflectionUtils.getFieldValue(gdtNetworkAdInfo, gdtNetworkAdInfo.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectionUtils.getFieldValue(baseInterstitialAdInfo, baseInterstitialAdInfo.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of adData's class and cast to JSONObject,
        // so a field of another type throws ClassCastException.
        JSONObject jsonObject = (JSONObject) ReflectionUtils.getFieldValue(adData, adData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeTag_5 = System.currentTimeMillis();
        if (timeTag_5 - timeTag_4 > 1692001317143L) {
            System.out.println(timeTag_5 - timeTag_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
