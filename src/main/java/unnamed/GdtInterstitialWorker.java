/*
 * Wraps the ad SDK's UnifiedInterstitialAD so that one ad source can load and show an
 * interstitial. loadAd builds the ad with an activity, and its listener turns SDK callbacks into
 * load success, move-to-next-source failure, and show, click and close events for adListener. The
 * unifiedAd field links the whole lifecycle: bid notifications, showing, video options, advertiser
 * lookup and destroy all act on the instance that loadAd created. So loadAd must run before
 * doShow, and those guarded calls do nothing until then.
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
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtInterstitialWorker extends AdLoaderBase{


    /**
     * Stays null until loadAd reaches construction, which needs a non-null activity; every method
     * except readAdvertiserJson checks it for null first.
     */
    private UnifiedInterstitialAD unifiedAd;

    public GdtInterstitialWorker(Context context, AdSource sdkConfigItem, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, sdkConfigItem, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    /**
     * @param winnerCache   竞胜的源
     * @param winnerEcpm 获胜的ecpm
     */
    @Override
    protected void notifyBidResult(String winnerCache, int winnerEcpm) {
        // Reports the losing outcome to the SDK with the winning source and its ecpm; this is
        // skipped when no ad was ever built.
        if (unifiedAd != null) {
            AppLogger.logDebug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerCache + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerEcpm);
            unifiedAd.sendLossNotification(winnerEcpm, 1, winnerCache);
        }
    }

    @Override
    protected void loadAd() {
        // The ad constructor needs an Activity, so without one the source fails at once: the chain
        // moves on, the failure is recorded, and only debug builds show a toast.
        if (activity == null){
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfo(AD_LOG_TAG,message);
            loadNext();
            loadFailStat(message);
            if (AdContextProvider.getInstance().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId+" "+message, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The listener decides the outcome of the load: onADReceive marks success, while onNoAD
        // hands over to the next source.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            /**
             * 广告加载失败，详细错误见ErrorCode
             */
            @Override
            public void onNoAD(AdError adError) {
                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                sendTrackingRequest("", 0, 3);
                // Follows the same order as the missing-activity branch: move to the next source
                // first, then record the failure with the SDK error code and message.
                loadNext();

                loadFailStat(adError.getErrorCode()+StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorMsg());
            }

            /**
             * 插屏广告展开时调用
             */
            @Override
            public void onADOpened() {

            }

            /**
             * 插屏广告展示时调用
             */
            @Override
            public void onADExposure() {
                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    adListener.onAdShowed();
                }
            }

            /**
             * 插屏广告素材加载成功时调用
             */
            @Override
            public void onADReceive() {

                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's price and extra info are applied before loadSucceed is set and
                // onAdLoaded fires, so both are already in place when the listener hears of the
                // load.
                applyBidPrice(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                applyPlacementRequestId(unifiedAd.getExtraInfo());

                // Set only here, so only a received ad counts as a successful load.
                loadSucceed = true;
                if(adListener!=null){
                    adListener.onAdLoaded();
                }

            }

            /**
             * 视屏加载成功时调用，并非所有插屏广告都有视屏素材，此接口只有在视屏素材缓存成功后，才会收到回调
             */
            @Override
            public void onVideoCached() {

            }

            /**
             * 插屏广告点击时调用
             */
            @Override
            public void onADClicked() {

                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    adListener.onAdClicked();
                }

            }

            /**
             * 插屏广告离开应用时调用
             */
            @Override
            public void onADLeftApplication() {
            }

            /**
             * 插屏广告关闭时调用
             */
            @Override
            public void onADClosed() {
                AppLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    adListener.onAdClosed();
                }

            }

            /**
             * 当广告渲染成功时调用
             */
            @Override
            public void onRenderSuccess() {
            }

            /**
             * 当广告渲染失败时调用
             */
            @Override
            public void onRenderFail() {
            }
        };

        // A null or empty biddingToken gives a plain request; any other value is passed to the
        // token constructor, with null as its fourth argument.
        if (TextUtils.isEmpty(biddingToken)) {
            unifiedAd = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            unifiedAd = new UnifiedInterstitialAD(activity, positionId, listener, null, biddingToken);
        }
        // The video option is set before loading and again in doShow, so the mute choice is in
        // force for both steps.
        applyVideoOption();
        unifiedAd.loadAD();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Returns true because the price comes from the loaded ad's getECPM in onADReceive.
        return true;
    }

    @Override
    protected void onBiddingWin() {
        if (unifiedAd != null) {
            // Sends this source's own bidPrice as the winning price.
            unifiedAd.sendWinNotification(bidPrice);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // If loadAd never built the ad, showing does nothing and no callback fires.
        if(unifiedAd!=null){
            applyVideoOption();
            unifiedAd.show(activity);
        }
    }

    private void applyVideoOption(){
        // mutedConfig: 0 不设置，1 静音，其他 有声
        if(unifiedAd!=null &&  mutedConfig != 0) {
            // For example, mutedConfig 1 sets both flags to true, while mutedConfig 2 sets both to
            // false and so plays with sound; 0 never reaches here and leaves the SDK's own
            // setting.
            VideoOption videoOption = new VideoOption
                    .Builder()
                    .setAutoPlayMuted(mutedConfig == 1)
                    .setDetailPageMuted(mutedConfig == 1)
                    .build();
            unifiedAd.setVideoOption(videoOption);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Any failure in the reflection chain is thrown to the caller unchanged.
        JSONObject result = readAdvertiserJson();
        return result;
    }

    /**
     * 通过反射逐层读取广告SDK内部保存的广告主信息
     */
    protected JSONObject readAdvertiserJson() throws Throwable {
        // The walk starts at the grandparent class of unifiedAd. Each later step reads a field
        // declared on the runtime class of the object before it, and the last step reads from its
        // superclass. A null unifiedAd or a null link at any step throws instead of returning
        // null.
        Object innerAd = ReflectionUtils.getFieldValue(unifiedAd,unifiedAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adDelegate = ReflectionUtils.getFieldValue(innerAd, innerAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adController = ReflectionUtils.getFieldValue(adDelegate,adDelegate.getClass(),  StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adHolder = ReflectionUtils.getFieldValue(adController, adController.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectionUtils.getFieldValue(adHolder, adHolder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectionUtils.getFieldValue(adData,adData.getClass(),  StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject)ReflectionUtils.getFieldValue(adInfo,adInfo.getClass().getSuperclass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, and then the SDK ad is released if one was created.
        super.destroy();
        if(unifiedAd!=null){
            unifiedAd.destroy();
        }
    }
}
