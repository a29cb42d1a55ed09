/*
 * Adapts the Baidu SDK reward video ad to the host's bidding loader chain. loadAfterInit creates
 * and configures the SDK ad with a listener and starts the request. The listener turns SDK
 * callbacks into IAdListener events, and on any load or download failure it records the failure
 * and hands control to the next loader. Bidding results go back to the SDK in two places: a win is
 * reported when the ad is shown, and a loss is reported from biddingECPMLoss. doShow and
 * getAdInfoObject both rely on the ad object built during loading, so they must run after
 * loadAfterInit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduRewardVideoWorker extends BiddingAdLoader {
    /**
     * Null until loadAfterInit runs; doShow and getAdInfoObject dereference it without a check, so
     * calling either first throws.
     */
    private RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams2, String AD_LOG_TAG) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams2, AD_LOG_TAG);
    }

    @Override
    protected void loadAfterInit() {
        // The adListener null guard appears in every callback that forwards to it; the two failure
        // callbacks never touch adListener and go straight to the chain's next loader.
        this.rewardVideoAd = new RewardVideoAd(this.context, this.positionId, new RewardVideoAd.RewardVideoAdListener() {

            public void onVideoDownloadSuccess() {
                AppLogger.logInfo(BaiduRewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
                // The host hears onAdLoaded only after the video download succeeds, not from the
                // SDK's onAdLoaded, which just logs. The ECPM price is parsed and stored only when
                // this source won the bid.
                if (BaiduRewardVideoWorker.this.isBiddingWin()) {
                    double ecpmPrice = BaiduRewardVideoWorker.this.parseEcpm(BaiduRewardVideoWorker.this.rewardVideoAd.getECPMLevel());
                    BaiduRewardVideoWorker.this.setCurADSourceEcpmPrice(ecpmPrice);
                }
                if (BaiduRewardVideoWorker.this.adListener != null) {
                    BaiduRewardVideoWorker.this.adListener.onAdLoaded();
                }
            }

            public void onAdShow() {
                AppLogger.logInfo(BaiduRewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
                if (BaiduRewardVideoWorker.this.adListener != null) {
                    BaiduRewardVideoWorker.this.adListener.onAdShowed();
                }
                // A bidding win is reported to the SDK at show time, passing back the SDK's own
                // ECPM level string.
                if (BaiduRewardVideoWorker.this.rewardVideoAd != null) {
                    AppLogger.logDebug(BaiduRewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]) + BaiduRewardVideoWorker.this.getSource().getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + BaiduRewardVideoWorker.this.positionId + StringDecoder.decode(new byte[0], new byte[0]) + BaiduRewardVideoWorker.this.rewardVideoAd.getECPMLevel());
                    BaiduRewardVideoWorker.this.rewardVideoAd.biddingSuccess(BaiduRewardVideoWorker.this.rewardVideoAd.getECPMLevel());
                }
            }

            public void onAdClose(float v) {
                AppLogger.logInfo(BaiduRewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
                if (BaiduRewardVideoWorker.this.adListener != null) {
                    BaiduRewardVideoWorker.this.adListener.onAdClosed();
                }
            }

            public void onAdFailed(String s) {
                AppLogger.logError(BaiduRewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]) + s);
                // The failure stat is written before loadNext so it is recorded before another
                // loader takes over the request.
                BaiduRewardVideoWorker.this.loadFailStat(s);
                BaiduRewardVideoWorker.this.loadNext();
            }

            public void onAdClick() {
                AppLogger.logInfo(BaiduRewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
                if (BaiduRewardVideoWorker.this.adListener != null) {
                    BaiduRewardVideoWorker.this.adListener.onAdClicked();
                }
            }

            public void onVideoDownloadFailed() {
                AppLogger.logError(BaiduRewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
                BaiduRewardVideoWorker.this.loadFailStat(StringDecoder.decode(new byte[0], new byte[0]));
                BaiduRewardVideoWorker.this.loadNext();
            }

            public void playCompletion() {
                AppLogger.logInfo(BaiduRewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
                if (BaiduRewardVideoWorker.this.adListener != null) {
                    BaiduRewardVideoWorker.this.adListener.onVideoFinish();
                }
            }

            public void onAdSkip(float v) {
                AppLogger.logInfo(BaiduRewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
                if (BaiduRewardVideoWorker.this.adListener != null) {
                    BaiduRewardVideoWorker.this.adListener.onSkippedVideo();
                }
            }

            public void onAdLoaded() {
                AppLogger.logInfo(BaiduRewardVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
            }

            // onRewardFinish fires whatever the verify flag is, while onStimulateSuccess fires
            // only when the flag is true. Neither fires when adListener is null.
            public void onRewardVerify(boolean b) {
                if (BaiduRewardVideoWorker.this.adListener != null) {
                    BaiduRewardVideoWorker.this.adListener.onRewardFinish();
                    if (b) {
                        BaiduRewardVideoWorker.this.adListener.onStimulateSuccess();
                    }
                }
            }
        }, false);
        // The app SID, confirm policy, user id, extra info and request parameters are all set
        // before load, so the request that load starts carries them.
        this.rewardVideoAd.setAppSid(AdContextProvider.getInstance().getBaiduAppSid());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(makeRewardCallbackUserid());
        this.rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));
        this.rewardVideoAd.setRequestParameters(createRequestBuilder().build());
        this.rewardVideoAd.load();
    }

    // Reads a nested field of the SDK ad object through reflection
    @Override
    protected Object getAdInfoObject() throws Throwable {
        // Walks two levels of fields reflectively: a field of the SDK ad, then a field of that
        // object. A missing field or a null intermediate makes the call throw, which the declared
        // Throwable passes on to the caller.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[0], new byte[0])).get()).field(StringDecoder.decode(new byte[0], new byte[0])).get();
    }

    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        // The base class handles the loss first; the SDK is then told of the loss only if an ad
        // object exists, using the status string and a parameter map built from the winning
        // loader.
        super.biddingECPMLoss(loser);
        if (this.rewardVideoAd != null) {
            String ecpmStatus = getEcpmStatus();
            HashMap paramsMap = buildEcpmParams(loser);
            AppLogger.logDebug(this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]) + getSource().getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + this.positionId + StringDecoder.decode(new byte[0], new byte[0]) + ecpmStatus + StringDecoder.decode(new byte[0], new byte[0]) + paramsMap.toString());
            this.rewardVideoAd.biddingFail(ecpmStatus, paramsMap);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected void doShow(Activity activity) {
        // Shows whatever the SDK has loaded; the activity argument is not passed to the SDK.
        this.rewardVideoAd.show();
    }
}
