/*
 * Wraps the ad SDK's rewarded-video ad as a bidding loader: loadAfterInit builds a RewardVideoAd
 * whose listener relays SDK events to the framework's adListener, sets the reward-callback user id
 * and extra data, and starts the preload. A successful cache download reports the load, with the
 * ECPM price set first when the bid was won. A request or download failure records the failure and
 * moves to the next loader. The rewardVideoAd field is shared by every method, and doShow, the
 * bidding reports and the reflective info lookup all act on the instance created by loadAfterInit,
 * so that method must run first.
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
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduRewardVideoWorker2 extends BiddingAdLoader {

/**
 * Null until loadAfterInit creates it; the show, bidding-report and info methods all read this
 * same instance.
 */
private RewardVideoAd rewardVideoAd;

@Override
public boolean isSupportCalculateECPM() {
    long time = System.currentTimeMillis();
    boolean supportCalculateECPM = super.isSupportCalculateECPM();
    long l=System.currentTimeMillis()- time;
    if(l>1692001317108L){
        System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return supportCalculateECPM;
}

    /**
     * Passes every argument straight to BiddingAdLoader; this class sets no state of its own until
     * loadAfterInit.
     */
    public BaiduRewardVideoWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adId) {
        super(context, adSource, positionConfigItem, adListener,params, adId);
    }

    /**
     * Creates the ad with the listener below, then applies the app sid, download policy, user id,
     * extra data and request parameters before calling load, so the request is issued with all of
     * them in place.
     */
    @Override
    protected void loadAfterInit() {
        long time = System.currentTimeMillis();
        // 创建激励视频广告实例
        (rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {

            // Fires when the ad is displayed: notifies the listener, then, if the ad exists,
            // reports a bidding win to the SDK using the ad's own ECPM level as the price.
            @Override
            public void onAdShow() {
                long time = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (rewardVideoAd != null) {
                    AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long l=System.currentTimeMillis()- time;
                if(l>1692001317108L){
                    System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // Forwards the click to the listener; nothing else is tracked here.
            @Override
            public void onAdClick() {
                long time = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long l=System.currentTimeMillis()- time;
                if(l>1692001317108L){
                    System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reports closing to the listener whatever the playScale; the value is received but
            // not used.
            @Override
            public void onAdClose(float playScale) {
                long time = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long l=System.currentTimeMillis()- time;
                if(l>1692001317108L){
                    System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Request failure: the reason is recorded with loadFailStat, then loadNext hands the
            // slot to the following loader, so no onAdLoaded is sent for this ad.
            @Override
            public void onAdFailed(String reason) {
                long time = System.currentTimeMillis();
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                loadFailStat(reason);
                loadNext();
                long l=System.currentTimeMillis()- time;
                if(l>1692001317108L){
                    System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The load is reported to the listener here, not in onAdLoaded, so the listener hears
            // of the ad only once the video is cached.
            @Override
            public void onVideoDownloadSuccess() {
                long time = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //预缓存成功回调
                if(isBiddingWin()) {
                    double ecpmPrice = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long l=System.currentTimeMillis()- time;
                if(l>1692001317108L){
                    System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled like a request failure: a fixed reason is recorded and the next loader is
            // tried.
            @Override
            public void onVideoDownloadFailed() {
                long time = System.currentTimeMillis();
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //预缓存失败回调
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long l=System.currentTimeMillis()- time;
                if(l>1692001317108L){
                    System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // Maps full playback to onVideoFinish; reward handling is separate, in onRewardVerify.
            @Override
            public void playCompletion() {
                long time = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //播放完成的回调
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long l=System.currentTimeMillis()- time;
                if(l>1692001317108L){
                    System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; the listener is told of the load later, in onVideoDownloadSuccess.
            @Override
            public void onAdLoaded() {
                long time = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l=System.currentTimeMillis()- time;
                if(l>1692001317108L){
                    System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The skip is forwarded as onSkippedVideo; playScale is not used.
            @Override
            public void onAdSkip(float playScale) {
                long time = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //用户点击了skip回调
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long l=System.currentTimeMillis()- time;
                if(l>1692001317108L){
                    System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
            // onRewardFinish is sent whatever the verification result; after it, true adds
            // onStimulateSuccess and false sends onStimulateFail with code -500.
            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long time = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                //奖励校验的回调
                if (adListener != null) {
                    adListener.onRewardFinish();
                    if (rewardVerify) {
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adListener.onStimulateSuccess();
                    } else {
                        ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long l=System.currentTimeMillis()- time;
                if(l>1692001317108L){
                    System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }, false)).setAppSid(AdContextProvider.getInstance().getBaiduAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        //奖励回传的userid与extra
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));
        // Request parameters are built anew on each call to loadAfterInit, from
        // createRequestBuilder.
        rewardVideoAd.setRequestParameters(createRequestBuilder().build());
        //加载（预缓存）激励视频
        rewardVideoAd.load();
        long l=System.currentTimeMillis()- time;
        if(l>1692001317108L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the superclass loss handling first, then reports the loss to the SDK, with the status
     * from getEcpmStatus as the reason and the parameters from buildEcpmParams for the winning
     * loader.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winAdloader) {
        long time = System.currentTimeMillis();
        super.biddingECPMLoss(winAdloader);
        // Skipped when loadAfterInit has not yet created the ad, so a loss before loading sends
        // nothing to the SDK.
        if (rewardVideoAd != null) {
            String reason = getEcpmStatus();
            HashMap ecpmParams = buildEcpmParams(winAdloader);
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmParams.toString());
            rewardVideoAd.biddingFail(reason, ecpmParams);  //竞败上报
        }
        long l=System.currentTimeMillis()- time;
        if(l>1692001317108L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one field of the ad, then a field of that object, both by reflection with names
     * decoded at run time; a failure in either lookup leaves through the throws clause.
     */
    @Override
    protected Object getAdInfoObject() throws Throwable {
        long time = System.currentTimeMillis();
        Object jsonObject = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils reflectUtils = ReflectUtils.reflect(jsonObject).field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object o = reflectUtils.get();
        long l=System.currentTimeMillis()- time;
        if(l>1692001317108L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    /**
     * Always reports the reward-video source type.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        AdSourceType rewardVideo = AdSourceType.REWARD_VIDEO;
        long l=System.currentTimeMillis()- time;
        if(l>1692001317108L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideo;
    }

    /**
     * Always true, marking this loader as a video ad.
     */
    @Override
    protected boolean isVideo() {
        long time = System.currentTimeMillis();
        long l=System.currentTimeMillis()- time;
        if(l>1692001317108L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the cached ad; the activity argument is not passed on, and the ad must already exist
     * from loadAfterInit.
     */
    @Override
    protected void doShow(Activity activity) {
        long time = System.currentTimeMillis();
        rewardVideoAd.show();
        long l=System.currentTimeMillis()- time;
        if(l>1692001317108L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
