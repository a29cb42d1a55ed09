/*
 * Adapts the Sigmob reward-video SDK to the loader framework inherited from SigmobBiddingAdLoader.
 * loadAd builds a WindRewardVideoAd request from the position id, a reward callback user id and
 * extra data parsed from JSON, attaches a listener, and starts the load either with a stored bid
 * response or without one. The listener turns SDK events into IAdListener callbacks, and on a load
 * error it hands control to loadNext and records a failure stat. doShow plays the ad only after
 * loadAd has created it and the SDK reports it ready, and destroy releases it, so loadAd must run
 * before doShow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

public class SigmobRewardVideo extends SigmobBiddingAdLoader {

    /**
     * Created anew on each loadAd call and cleared by destroy, so it is null before the first load
     * and after destroy, which doShow checks before showing.
     */
    private WindRewardVideoAd rewardVideoAd;
    /**
     * Kept so doShow can re-attach the same listener before showing; replaced each time loadAd
     * runs.
     */
    private WindRewardVideoAdListener rewardVideoListener;

    /**
     * Passes every argument unchanged to the parent; no SDK object is created until loadAd.
     */
    public SigmobRewardVideo(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String posId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, posId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Reports this loader to the framework as a reward-video source.
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if(cost > 1692001316882L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    protected void loadAd()
    {
        long start = System.currentTimeMillis();
        // Each callback below forwards one SDK event to adListener and skips it when adListener is
        // null; none of them reads placementId.
        rewardVideoListener = new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                long start = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) );
                // Load success is signalled only here; the preload callbacks below are logged but
                // not forwarded.
                if(adListener != null)
                    adListener.onAdLoaded();
                long end = System.currentTimeMillis();
                long cost = end - start;
                if(cost > 1692001316881L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }



            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                long start = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                long end = System.currentTimeMillis();
                long cost = end - start;
                if(cost > 1692001316881L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                long start = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                long end = System.currentTimeMillis();
                long cost = end - start;
                if(cost > 1692001316881L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                long start = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) );
                if(adListener != null)
                    adListener.onAdShowed();
                long end = System.currentTimeMillis();
                long cost = end - start;
                if(cost > 1692001316881L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                long start = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) );
                if(adListener != null)
                    adListener.onVideoFinish();
                long end = System.currentTimeMillis();
                long cost = end - start;
                if(cost > 1692001316881L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRewardAdClicked(String placementId) {
                long start = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) );
                if(adListener != null)
                    adListener.onAdClicked();
                long end = System.currentTimeMillis();
                long cost = end - start;
                if(cost > 1692001316881L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                long start = System.currentTimeMillis();
                // Closing always reports onRewardFinish before onAdClosed, whether or not a reward
                // was granted; the reward decision itself is made in onRewardAdRewarded.
                if(adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long end = System.currentTimeMillis();
                long cost = end - start;
                if(cost > 1692001316881L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
                long start = System.currentTimeMillis();
                // A null info object counts as not rewarded, so onStimulateSuccess fires only when
                // the SDK supplies info whose isReward is true.
                boolean isRewarded = windRewardInfo != null && windRewardInfo.isReward();
                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) +  isRewarded);
                if(adListener != null && isRewarded)
                    adListener.onStimulateSuccess();

                long end = System.currentTimeMillis();
                long cost = end - start;
                if(cost > 1692001316881L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRewardAdLoadError(WindAdError error, String placementId) {
                long start = System.currentTimeMillis();
                // errorBack starts as fallback text and is replaced by the error code and
                // description only when error is non-null, so the log and the stat never receive a
                // null error.
                String errorBack = StringDecoder.decode(new byte[]{},new byte[]{});
                if (error != null){
                    errorBack = error.getErrorCode() + StringDecoder.decode(new byte[]{},new byte[]{}) + error.toString();
                }
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + errorBack);
                // loadNext moves on to the next source before loadFailStat records this failure.
                loadNext();

                loadFailStat(errorBack);
                long end = System.currentTimeMillis();
                long cost = end - start;
                if(cost > 1692001316881L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayError(WindAdError error, String placementId) {
                long start = System.currentTimeMillis();
                String errorBack = StringDecoder.decode(new byte[]{},new byte[]{});
                if (error != null){
                    errorBack = error.getErrorCode() + StringDecoder.decode(new byte[]{},new byte[]{}) + error.toString();
                }
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + errorBack);
                // A play failure records a show stat and notifies adListener but does not call
                // loadNext, because the ad had already loaded.
                showFailStat(errorBack);
                if(adListener != null)
                    adListener.onAdShowFailed();

                long end = System.currentTimeMillis();
                long cost = end - start;
                if(cost > 1692001316881L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        };

        // makeRewardCallbackExtraData must return JSON object text; its keys and values become the
        // request's extra options map.
        Map<String, Object> map = JSON.parseObject(makeRewardCallbackExtraData(), new TypeReference<HashMap<String, Object>>() {
        });
        // The position id, callback user id and options together form a fresh request for each
        // load.
        WindRewardAdRequest request = new WindRewardAdRequest(positionId, makeRewardCallbackUserid(), map);
        rewardVideoAd = new WindRewardVideoAd(request);
        // The listener is attached before loading so the load callbacks reach it.
        rewardVideoAd.setWindRewardVideoAdListener(rewardVideoListener);

        // In bidding mode, load with the bid response when one is available
        if (isBiddingMode() && !TextUtils.isEmpty(biddingResponse)) {
            rewardVideoAd.loadAd(biddingResponse);
        } else {
            // A plain load without bid data, used outside bidding mode or when biddingResponse is
            // null or empty.
            rewardVideoAd.loadAd();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if(cost > 1692001316882L){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader winner) {
        long start = System.currentTimeMillis();
        // Only delegates to the parent; this class adds nothing to the win handling.
        super.biddingECPMWin(winner);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if(cost > 1692001316882L){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        long start = System.currentTimeMillis();
        // Only delegates to the parent; this class adds nothing to the loss handling.
        super.biddingECPMLoss(winner);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if(cost > 1692001316882L){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if(cost > 1692001316882L){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Always true, so the framework treats this source as video.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        try {
            // Show is skipped without any stat or adListener callback when the ad was never
            // loaded, was destroyed, or is not ready yet.
            if (rewardVideoAd != null && rewardVideoAd.isReady()) {
                // The listener is re-attached before showing so that play events reach the same
                // callbacks set up in loadAd.
                rewardVideoAd.setWindRewardVideoAdListener(rewardVideoListener);
                // The options map is left empty, so show receives no extra parameters.
                HashMap<String, String> options = new HashMap<String, String>();
                rewardVideoAd.show(options);
            }
        } catch (Exception e){
            // Exceptions from isReady or show are recorded as a show failure with the exception
            // message, which may be null; unlike onRewardAdPlayError, adListener is not notified
            // here.
            showFailStat(e.getMessage());
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if(cost > 1692001316882L){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The parent is destroyed first, then the SDK ad; the field is then nulled so later doShow
        // calls do nothing until loadAd runs again.
        super.destroy();
        if(rewardVideoAd != null)
            rewardVideoAd.destroy();
        rewardVideoAd = null;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if(cost > 1692001316882L){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
