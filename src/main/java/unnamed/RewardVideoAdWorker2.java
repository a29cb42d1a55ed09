/*
 * Wraps one rewarded video ad from the com.qq.e SDK as an AdLoaderBase. loadAd creates the
 * RewardVideoAD with an anonymous listener and starts loading. The listener passes load, show,
 * click, reward, video-complete and close events on to adListener and records statistics in
 * mStatisticsAdBean. doShow plays the loaded ad once, guarded by showStarted, and starts an
 * AdActionControl monitor under monitorTag; onADShow, or an onError after loading, stops that
 * monitor. Bid outcomes go back to the SDK through onBiddingWin and notifyBidResult, and
 * getAdvertisersInformation reads the ad's response JSON by reflection. Each method times itself
 * and prints the elapsed milliseconds only when they exceed its local constant l.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdWorker2 extends AdLoaderBase {

    /**
     * Created in loadAd and null before that. notifyBidResult, onBiddingWin, isShow and doShow
     * check it for null; getRewardExtraInfo does not.
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * Set by the first onADLoad; any later onADLoad returns early, so the price, request id and
     * onAdLoaded are applied at most once. onError reads it to choose between the show-failure and
     * load-failure paths.
     */
    private boolean adLoaded = false;
    /**
     * Set in doShow just before showAD and never cleared in this class. A second doShow therefore
     * only logs a warning, and isShow reports true from then on.
     */
    private boolean showStarted = false;
    /**
     * Key under which AdActionControl monitors this worker. It is started in doShow and stopped in
     * onADShow or in a post-load onError.
     */
    private String monitorTag;
    /**
     * Four decoded event names, filled in the constructor and handed to startMonitor in doShow.
     */
    private ArrayList<String> monitorEvents;

    /**
     * Delegates to getRewardExtraInfo, so any Throwable from the reflection walk reaches the
     * caller unchanged.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long l = 1692001317146L;
        long time = System.currentTimeMillis();
        JSONObject ret = getRewardExtraInfo();
        long cost = System.currentTimeMillis()-time;
        if(cost>l){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public RewardVideoAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, iAdListener, params, sceneAdId);
        // Joins a decoded prefix, the position type and this object's hashCode, so the key is tied
        // to this worker instance and not just to its position type.
        monitorTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        monitorEvents = new ArrayList<>();
        monitorEvents.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorEvents.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorEvents.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorEvents.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports a lost bid to the SDK with the given price, the fixed reason code 1 and the caller's
     * tag. It does nothing if loadAd has not created the ad yet.
     */
    @Override
    protected void notifyBidResult(String tag, int price) {
        long l = 1692001317146L;
        long time = System.currentTimeMillis();
        if (rewardVideoAD != null) {
			AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            rewardVideoAD.sendLossNotification(price, 1, tag);
        }
        long cost = System.currentTimeMillis()-time;
        if(cost>l){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long l = 1692001317146L;
        long time = System.currentTimeMillis();
        // Every callback below logs, may forward to adListener, and times itself the same way the
        // outer methods do.
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long l = 1692001317146L;
                long time = System.currentTimeMillis();
				AppLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Guards against a repeated load callback. Without it, the bid price and request
                // id would be applied again and adListener would hear onAdLoaded twice.
                if(adLoaded){
                    long cost = System.currentTimeMillis()-time;
                    if(cost>l){
                        System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                adLoaded = true;
                // The ECPM and its level are read from the loaded ad, then the placement request
                // id from its extra info. Both are applied, and loadSucceed is set, before
                // adListener is told about the load.
                applyBidPrice(rewardVideoAD.getECPM(),rewardVideoAD.getECPMLevel());
                applyPlacementRequestId(rewardVideoAD.getExtraInfo());
                loadSucceed = true;
                if(adListener!=null){
                    adListener.onAdLoaded();
                }
                long cost = System.currentTimeMillis()-time;
                if(cost>l){
                    System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long l = 1692001317146L;
                long time = System.currentTimeMillis();
				AppLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis()-time;
                if(cost>l){
                    System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                long l = 1692001317146L;
                long time = System.currentTimeMillis();
				AppLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // stopMonitor ends the monitor that doShow started, and its boolean result is
                // stored as the show-with-view flag.
                boolean isClicked = AdActionControl.getInstance().stopMonitor(monitorTag);
                mStatisticsAdBean.setIsShowWithView(isClicked);
                // Records the placement request id under a decoded key; the returned boolean
                // becomes the same-resource flag for this show.
                boolean isSameResource = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}), mStatisticsAdBean.getPlacementRequestId());
                mStatisticsAdBean.setIsSameResource(isSameResource);
                if(adListener!=null){
                    adListener.onAdShowed();
                }
                long cost = System.currentTimeMillis()-time;
                if(cost>l){
                    System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExpose() {
                long l = 1692001317146L;
                long time = System.currentTimeMillis();
				AppLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                long cost = System.currentTimeMillis()-time;
                if(cost>l){
                    System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long l = 1692001317146L;
                long time = System.currentTimeMillis();
				AppLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reads one decoded key from the reward map only to log it. A null map would throw
                // a NullPointerException here before onStimulateSuccess is sent.
                Object info = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
				AppLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + info);
                if(adListener!=null){
                    adListener.onStimulateSuccess();
                }
                long cost = System.currentTimeMillis()-time;
                if(cost>l){
                    System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClick() {
                long l = 1692001317146L;
                long time = System.currentTimeMillis();
				AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    // The click-same check and its statistic are taken only when a listener is
                    // attached.
                    boolean isClickSameRequestId = AdActionControl.getInstance().isClickSame();
                    mStatisticsAdBean.setIsCilckSame(isClickSameRequestId);
                    adListener.onAdClicked();
                }
                long cost = System.currentTimeMillis()-time;
                if(cost>l){
                    System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoComplete() {
                long l = 1692001317146L;
                long time = System.currentTimeMillis();
				AppLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    adListener.onVideoFinish();
                }
                long cost = System.currentTimeMillis()-time;
                if(cost>l){
                    System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClose() {
                long l = 1692001317146L;
                long time = System.currentTimeMillis();
				AppLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    // The order is onRewardFinish, then the click-same statistic, then onAdClosed.
                    // The statistic is set before the close event goes out.
                    adListener.onRewardFinish();
                    boolean isClickSameRequestId = AdActionControl.getInstance().isClickSame();
                    mStatisticsAdBean.setIsCilckSame(isClickSameRequestId);
                    adListener.onAdClosed();
                }
                long cost = System.currentTimeMillis()-time;
                if(cost>l){
                    System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError adError) {
                long l = 1692001317146L;
                long time = System.currentTimeMillis();
                // Defaults of 500 and an empty message cover a null adError. A null error,
                // however, only reaches the log; neither failure path below runs.
                int errorCode = 500;
                String errorMsg = "";
                if(adError!=null){
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
				AppLogger.logDebug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // An error after a successful load counts as a show failure: the monitor is
                    // stopped, the failure is recorded and notifyShowFailed is sent. An error
                    // before any load sends a tracking request with type 3, records a load failure
                    // and hands over to loadNext.
                    if (adLoaded) {
                        AdActionControl.getInstance().stopMonitor(monitorTag);
                        showFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        notifyShowFailed(errorCode,errorMsg);
                    } else {
                        sendTrackingRequest("",0,3);
                        loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        loadNext();
                    }
                }
                long cost = System.currentTimeMillis()-time;
                if(cost>l){
                    System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The field is assigned before loadAD is called, so callbacks such as onADLoad that read
        // rewardVideoAD find the new instance even if they fire at once.
        rewardVideoAD = createRewardVideoAd(application, positionId, listener, biddingToken);
        rewardVideoAD.loadAD();
        long cost = System.currentTimeMillis()-time;
        if(cost>l){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes bidPrice, as held by the base class, to the SDK as the winning price. It is skipped
     * when no ad has been created.
     */
    @Override
    protected void onBiddingWin() {
        long l = 1692001317146L;
        long time = System.currentTimeMillis();
        if (rewardVideoAD != null) {
            rewardVideoAD.sendWinNotification(bidPrice);
        }
        long cost = System.currentTimeMillis()-time;
        if(cost>l){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true: a loaded ad of this worker may be kept and shown later.
     */
    @Override
    public boolean isSupportCache() {
        long l = 1692001317146L;
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis()-time;
        if(cost>l){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * True once doShow has started playback, or when the SDK reports the ad as shown. It is false
     * before loadAd has run.
     */
    public boolean isShow() {
        long l = 1692001317146L;
        long time = System.currentTimeMillis();
        boolean success = showStarted || (rewardVideoAD != null && rewardVideoAD.hasShown());
        long cost = System.currentTimeMillis()-time;
        if(cost>l){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * Always true; the price comes from getECPM, which onADLoad passes to applyBidPrice.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long l = 1692001317146L;
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis()-time;
        if(cost>l){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always true: this worker serves video ads.
     */
    @Override
    protected boolean isVideo() {
        long l = 1692001317146L;
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis()-time;
        if(cost>l){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Plays the ad at most once per worker. The Activity argument is not used, because the SDK
     * call takes none.
     */
    @Override
    protected void doShow(Activity activity) {
        long l = 1692001317146L;
        long time = System.currentTimeMillis();
        if(showStarted){
			AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis()-time;
            if(cost>l){
                System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With no ad created, nothing happens and showStarted stays false, so a later call after
        // loading can still show.
        if (rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {
                // showStarted is set and the monitor started before showAD, so the flag is set and
                // the monitor is running before showAD runs. If the SDK already reports the ad as
                // shown, only a warning is logged.
                showStarted = true;
                AdActionControl.getInstance().startMonitor(monitorTag,monitorEvents);
                rewardVideoAD.showAD();
            } else {
				AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long cost = System.currentTimeMillis()-time;
        if(cost>l){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's private fields by reflection down to the ad response JSON.
    protected JSONObject getRewardExtraInfo() throws Throwable {
        long l = 1692001317146L;
        long time = System.currentTimeMillis();
        // The walk starts two superclasses above the ad's runtime class and reads one decoded
        // field name at each step. If the ad or any step's value is null, the getClass call on it
        // throws a NullPointerException, and a final value that is not a JSONObject throws a
        // ClassCastException.
        Object o = ReflectionUtils.getFieldValue(rewardVideoAD,rewardVideoAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        o = ReflectionUtils.getFieldValue(o,o.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        o = ReflectionUtils.getFieldValue(o,o.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the object reached so far, unlike the
        // two steps before it, which use the object's own class.
        JSONObject response = (JSONObject) ReflectionUtils.getFieldValue(o,o.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis()-time;
        if(cost>l){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }
}
