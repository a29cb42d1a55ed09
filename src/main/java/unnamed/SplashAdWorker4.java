/*
 * Wraps the SDK's SplashAD as one ad source. loadAd builds a listener, creates the SplashAD
 * (passing a bidding token when there is one) and only fetches the ad. A later doShow call places
 * it into the banner container from params. Listener callbacks forward events to adListener and
 * update the shared flags adLoaded, loadSucceed and videoFinished. adLoaded decides whether a
 * no-ad callback counts as a show failure or a load failure, and a load failure hands over to the
 * next source via loadNext. Bid outcomes go back to the SDK through onBiddingWin and
 * notifyBidResult, and getAdvertisersInformation pulls a JSONObject out of SplashAD's internal
 * fields by reflection.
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
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class SplashAdWorker4 extends AdLoaderBase {

    /**
     * Stays null until loadAd runs. onBiddingWin and notifyBidResult check for null, but
     * showSplashAd and getSplashJsonInfo dereference it directly, so those two require loadAd to
     * have been called first.
     */
    private SplashAD splashAd;
    /**
     * Set to true only in onADLoaded and never reset here. onNoAD reads it to tell a failure after
     * a successful fetch apart from a failed fetch.
     */
    private boolean adLoaded;
    /**
     * Because nothing clears this flag, reusing the same worker for a second load will not fire
     * onVideoFinish again.
     */
    private boolean videoFinished;//标记视频加载完成事件，保证只触发一次广告视频完成回调

    public SplashAdWorker4(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams params, String netWork) {
        super(ctx, adSource, configItem, adListener, params, netWork);
    }

    @Override
    protected void loadAd() {
        long loadStartTime=System.currentTimeMillis();
        // The callbacks read splashAd, which is assigned after this listener is built but before
        // fetchAdOnly is called, so it is set by the time a fetch result arrives.
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                long curTime=System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long endTime=System.currentTimeMillis();
                if (endTime-curTime>1692001317148L){
                    System.out.println(endTime-curTime+
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long curTime=System.currentTimeMillis();
                // Defaults are used when the SDK passes no error object, so logging and stats
                // still get a code of 500 and an empty message.
                int errorCode = 500;
                String errorMsg = "";
                if (error != null) {
                    errorCode = error.getErrorCode();
                    errorMsg = error.getErrorMsg();
                }
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+ errorCode + StringDecoder.decode(new byte[]{}, new byte[]{})+ errorMsg);
                loadSucceed = false;
                // With an ad already fetched, no-ad is reported as a show failure only. Otherwise
                // it is a load failure: a tracking request with arguments "", 0, 3 is sent, a
                // load-fail stat is recorded, and loadNext moves on to another source.
                if (adLoaded) {
                    notifyShowFailed(errorCode, errorMsg);

                    showFailStat((errorCode + StringDecoder.decode(new byte[]{}, new byte[]{})+ errorMsg));
                } else {
                    sendTrackingRequest("", 0, 3);
                    loadFailStat((errorCode + StringDecoder.decode(new byte[]{}, new byte[]{})+ errorMsg));
                    SplashAdWorker4.this.loadNext();
                }
                long endTime=System.currentTimeMillis();
                if (endTime-curTime>1692001317148L){
                    System.out.println(endTime-curTime+
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long curTime=System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long endTime=System.currentTimeMillis();
                if (endTime-curTime>1692001317148L){
                    System.out.println(endTime-curTime+
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long curTime=System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long endTime=System.currentTimeMillis();
                if (endTime-curTime>1692001317148L){
                    System.out.println(endTime-curTime+
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long curTime=System.currentTimeMillis();
                //剩余时间不超过900毫秒时视为视频播放完成，只回调一次
                if (millisUntilFinished <= 900 && adListener != null && !videoFinished) {
                    AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    adListener.onVideoFinish();
                    videoFinished = true;
                }
                long endTime=System.currentTimeMillis();
                if (endTime-curTime>1692001317148L){
                    System.out.println(endTime-curTime+
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long curTime=System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime=System.currentTimeMillis();
                if (endTime-curTime>1692001317148L){
                    System.out.println(endTime-curTime+
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long expire) {
                long curTime=System.currentTimeMillis();
                // The eCPM and its level are applied before adLoaded is set and before onAdLoaded
                // fires, so the listener already sees the bid price. The request id comes from the
                // ad's extra info.
                applyBidPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                applyPlacementRequestId(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime=System.currentTimeMillis();
                if (endTime-curTime>1692001317148L){
                    System.out.println(endTime-curTime+
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A null or empty token selects the non-bidding constructor. Both constructors pass 5000,
        // which is the SDK's fetch delay in milliseconds.
        if (TextUtils.isEmpty(biddingToken)) {
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5000, biddingToken);
        }
        // Fetches without displaying. Nothing is drawn until doShow leads to showAd on the
        // container.
        splashAd.fetchAdOnly();
        long loadEndTime=System.currentTimeMillis();
        if (loadEndTime-loadStartTime>1692001317148L){
            System.out.println(loadEndTime-loadStartTime+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCache() {
        long curTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if (endTime-curTime>1692001317148L){
            System.out.println(endTime-curTime+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 显示开屏广告
     */
    private void showSplashAd(Activity activity) {
        long curTime=System.currentTimeMillis();
        // All four checks must pass. For example, if the activity is finishing or the container is
        // not attached to a window, showAd is skipped and the failure is reported with code -500
        // plus a show-fail stat. A null params or container also fails the check without throwing.
        boolean canShow = params != null && params.getBannerContainer() != null
                && activity != null && !activity.isFinishing()
                && params.getBannerContainer().isAttachedToWindow();
        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+ canShow);
        if (canShow) {
            splashAd.showAd(params.getBannerContainer());
        } else {
            AppLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyShowFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime=System.currentTimeMillis();
        if (endTime-curTime>1692001317148L){
            System.out.println(endTime-curTime+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long curTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if (endTime-curTime>1692001317148L){
            System.out.println(endTime-curTime+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long curTime=System.currentTimeMillis();
        // The only path to displaying the ad, so the canShow checks in showSplashAd guard every
        // show.
        showSplashAd(activity);
        long endTime=System.currentTimeMillis();
        if (endTime-curTime>1692001317148L){
            System.out.println(endTime-curTime+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBiddingWin() {
        long curTime=System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(bidPrice);
        }
        long endTime=System.currentTimeMillis();
        if (endTime-curTime>1692001317148L){
            System.out.println(endTime-curTime+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBidResult(String winSourceType, int winSourcePrice) {
        long curTime=System.currentTimeMillis();
        if (splashAd != null) {
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+ getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{})+ positionId + StringDecoder.decode(new byte[]{}, new byte[]{})+ winSourceType + StringDecoder.decode(new byte[]{}, new byte[]{})+ winSourcePrice);
            splashAd.sendLossNotification(winSourcePrice, 1, winSourceType);
        }
        long endTime=System.currentTimeMillis();
        if (endTime-curTime>1692001317148L){
            System.out.println(endTime-curTime+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long curTime=System.currentTimeMillis();
        JSONObject jsonObject=getSplashJsonInfo();
        long endTime=System.currentTimeMillis();
        if (endTime-curTime>1692001317148L){
            System.out.println(endTime-curTime+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Walks a chain of internal fields. The first is read from the class two levels above
     * SplashAD's runtime class, the next three from each intermediate object's own runtime class,
     * and the last from the superclass of the fourth object, cast to JSONObject. The result
     * depends on the SDK's internal layout: a null intermediate value makes the next getClass call
     * throw a NullPointerException, and a value that is not a JSONObject fails the cast.
     */
    protected JSONObject getSplashJsonInfo() throws Throwable {
        long curTime=System.currentTimeMillis();
        Object jsonBean = ReflectionUtils.getFieldValue(splashAd,splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        jsonBean = ReflectionUtils.getFieldValue(jsonBean,jsonBean.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        jsonBean = ReflectionUtils.getFieldValue(jsonBean,jsonBean.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        jsonBean = ReflectionUtils.getFieldValue(jsonBean,jsonBean.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject= ((JSONObject) ReflectionUtils.getFieldValue(jsonBean,jsonBean.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        long endTime=System.currentTimeMillis();
        if (endTime-curTime>1692001317148L){
            System.out.println(endTime-curTime+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
