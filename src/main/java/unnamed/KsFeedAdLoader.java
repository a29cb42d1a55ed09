/*
 * Loads one feed ad through the Ks ad SDK and, once loaded, places its view into the banner
 * container from the worker params. loadAd builds the scene and waits for the SDK to be ready
 * before sending the request. The load callback stores the first returned ad and its interaction
 * listener in fields that doShow reads later. Errors and empty results move on to the next source
 * via loadNext and record a failure stat. Click, dislike and show events are forwarded to
 * adListener as clicked, closed and showed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 信息流广告
 */
public class KsFeedAdLoader extends KsBiddingAdLoader {

    /**
     * Set only when a load returns a non-null first ad; until then doShow does nothing.
     */
    private KsFeedAd feedAd;
    /**
     * Kept in a field so doShow can register the same listener again before adding the view.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;

    public KsFeedAdLoader(Context ctx, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adParam, String sid) {
        super(ctx, adConfig, positionConfigItem, adListener, adParam, sid);
    }


    @Override
    protected void loadAd() {
        KsScene.Builder builder = createSceneBuilder();
        builder.adNum(1); // 请求广告数量
        // A width is passed only once the container has a nonzero laid-out width; before layout,
        // no width is set here.
        if (params != null && params.getBannerContainer() != null
                && params.getBannerContainer().getWidth() != 0) {
            builder.width(params.getBannerContainer().getWidth());
        }
        // The lambda captures the builder, so build() runs only when runWhenSdkReady invokes the
        // request.
        runWhenSdkReady(() -> loadFeedAd(builder));
    }

    private void loadFeedAd(KsScene.Builder builder) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Logs the SDK error code and message together.
                AppLogger.logError(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{})+code+StringDecoder.decode(new byte[]{},new byte[]{})+msg);
                // The fallback to the next source starts before the failure is recorded.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{},new byte[]{}) + msg);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                AppLogger.logError(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                // Only the first element is used; a null list, an empty list or a null first
                // element all take the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null){
                    feedAd = list.get(0);
                    applyPlacementRequestId(feedAd.getMediaExtraInfo());
                    // Video sound is muted before the ad is reported as loaded.
                    feedAd.setVideoSoundEnable(false);
                    adInteractionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }
                        @Override
                        public void onDislikeClicked() {
                            AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onAdShow(){
                            AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }
                        // Download-tip dialog events are ignored and not forwarded.
                        @Override
                        public void onDownloadTipsDialogShow() {

                        }
                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    };
                    // The listener is registered before onAdLoaded, so events fired after the load
                    // notice reach adListener.
                    feedAd.setAdInteractionListener(adInteractionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                }else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Reports that this loader supports ECPM calculation.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        if (feedAd != null && activity != null){
            // The parent check keeps the view from being added twice: once it is attached, a later
            // doShow call changes nothing.
            if (feedAd.getFeedView(activity).getParent() == null){
                if (params != null && params.getBannerContainer() != null) {
                    // 设置用户点击和关闭回调
                    feedAd.setAdInteractionListener(adInteractionListener);
                    //添加广告视图
                    params.getBannerContainer().addView(feedAd.getFeedView(activity));
                }
            }
        }

    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the runtime feed-ad class by reflection; if feedAd is null or
        // the field is absent, this throws and the caller gets the Throwable.
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(feedAd);
        return adInfo;
    }

}
