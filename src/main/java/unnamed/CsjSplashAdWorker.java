/*
 * Runs a Pangle (CSJ) splash ad inside the ad framework's worker base class. loadAd builds an ad
 * slot, requests the splash ad and waits for it to render; only a rendered ad is kept and reported
 * as loaded. doShow then draws it into the caller's banner container. When the position config's
 * icon flag is set, the worker builds its own slot sized to that container and sets up the
 * floating "click-eye" icon, which SplashClickEyeController and the shared SplashClickEyeManager
 * handle. Close and click-eye events clear that manager's data when the icon will not be shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.utils.SplashClickEyeManager;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 开屏广告worker
 */
public class CsjSplashAdWorker extends CsjBiddingLoader {
    /**
     * Set only in onSplashRenderSuccess and null until then, so doShow does nothing and
     * readMediaExtraInfo throws before a render has succeeded.
     */
    private CSJSplashAd splashAd;
    private SplashClickEyeController clickEyeController;
    /**
     * Assigned only by setupClickEye, so notifyDisplayState finds it null unless doShow ran with
     * the icon flag set.
     */
    private SplashClickEyeManager clickEyeManager;
    /**
     * Taken once from the position config; it selects both the slot-building path and whether the
     * click-eye icon is set up.
     */
    private final boolean useBanner;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readMediaExtraInfo();
    }

    public CsjSplashAdWorker(Context context, AdSource ps, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, ps, positionConfigItem, adListener, params, positionId);
        useBanner = positionConfigItem.isUseIcon();
    }

    /**
     * The token is built from the same slot that loadAd requests, so the bid and the load carry
     * the same code id and size.
     */
    @Override
    protected String getBiddingToken2() {
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot2(), true, 3);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = createAdSlot2();
        // The last argument is the SDK's load timeout in milliseconds; when it expires, one of the
        // fail callbacks below is invoked.
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Left empty on purpose: the ad is reported as loaded only after it renders, so a load
            // that later fails to render never sends onAdLoaded.
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Moves on to the next source before recording the failure stat, which is built as
                // the error code followed by the message.
                loadNext();
                loadFailStat(String.valueOf(csjAdError.getCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The rendered ad is stored before onAdLoaded fires, so a listener that shows the
                // ad right away finds splashAd set.
                splashAd = csjSplashAd;
                setStatisticsIds(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // A download listener is attached only to ads whose interaction type is a
                // download; other ads get none.
                if (csjSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    csjSplashAd.setDownloadListener(new AdDownloadListener(CsjSplashAdWorker.this));
                }
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                        // Runs before the close type is examined, so the click-eye state is logged
                        // for every close.
                        notifyDisplayState();
                        //开屏广告关闭事件
                        if (i == 1) {
                            AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (i == 2 || i == 4) { //开屏广告视频播放完成
                            AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                        } else if (i == 3) {
                            AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (adListener != null){
                            adListener.onAdClosed();
                        }
                        // The flag is set to true only in
                        // SplashClickEyeController.onSplashClickEyeReadyToShow. If the icon path
                        // is active and that never happened, the stored splash data is cleared
                        // here, since no icon animation will clear it.
                        boolean hasClickEye = SplashClickEyeManager.getInstance().isSupportClickEye();
                        if (useBanner) {
                            if (!hasClickEye) {
                                SplashClickEyeManager.getInstance().clearSplashData();
                            }
                        }
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                loadNext();
                loadFailStat(String.valueOf(csjAdError.getCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000);
    }

    /**
     * On the icon path, the requested image size starts at 1080x1920. It is replaced by the
     * container's size once the container has been laid out, and by the app screen size while the
     * container still measures zero. For example, a 0x0 container on a 1080x2340 screen asks for
     * 1080x2340. With no container, 1080x1920 is kept. Without the flag, the base class builds the
     * slot.
     */
    private AdSlot createAdSlot2() {
        AdSlot adSlot;
        if (useBanner) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920)
                    ;
            ViewGroup targetContainer = params.getBannerContainer();
            if (targetContainer != null) {
                int w = targetContainer.getWidth();
                int h = targetContainer.getHeight();
                if (w > 0 && h > 0) {
                    builder.setImageAcceptedSize(w, h);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // The bid markup is attached only when it is non-empty, so a non-bidding load sends a
            // plain code-id request.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            configureSlotBuilder(builder);
            adSlot = builder.build();
        } else {
            adSlot = createAdSlot();
        }
        return adSlot;
    }

    /**
     * Logs whether the click-eye icon is supported and shows a toast in debug builds when it is
     * not. It logs nothing when the icon flag is set but setupClickEye never ran.
     */
    private void notifyDisplayState() {
        if (useBanner && clickEyeManager != null) {
            boolean hasClickEye = clickEyeManager.isSupportClickEye();
            String tip = StringDecoder.decode(new byte[]{}, new byte[]{}) + hasClickEye;
            AppLogger.logWarn(null, tip);
            if (AdContextProvider.isDebug() && !hasClickEye) {
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            }
        } else if (!useBanner) {
            AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing needs a rendered ad and a banner container; if either is missing, the call
        // returns silently and no show event follows.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            splashAd.showSplashView(params.getBannerContainer());
            // 可悬浮开屏逻辑
            if (useBanner) {
                AppLogger.logWarn(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Takes the view from the ad after showSplashView, since that call attaches the
                // splash view to the container.
                setupClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Registers the controller for click-eye events on the ad, then hands the ad, its view and the
     * activity's decor view to the shared manager. The manager uses them later for the animation
     * and clears them when done.
     */
    private void setupClickEye(Activity activity, CSJSplashAd csjSplashAd, View splashView) {
        if (csjSplashAd != null && splashView != null) {
            clickEyeController = new SplashClickEyeController(activity, csjSplashAd, params
                    .getBannerContainer(), splashView, params.isShouldShowTTSplashAnim());
            //订阅开屏广告点睛View事件
            csjSplashAd.setSplashClickEyeListener(clickEyeController);

            clickEyeManager = SplashClickEyeManager.getInstance();
            clickEyeManager.setSplashInfo(csjSplashAd, splashView, activity.getWindow().getDecorView());
        }
    }

    /**
     * Reads a field declared on the ad object's superclass, then calls a no-argument method on
     * that field's value and casts the result to JSONObject. Any failure here propagates as a
     * Throwable, including a missing field or method and a null splashAd or field value.
     */
    protected JSONObject readMediaExtraInfo() throws Throwable {
        Field field = splashAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);

        Object mediaExtraInfo = field.get(splashAd);

        return (JSONObject) mediaExtraInfo.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(mediaExtraInfo);
    }

    @Override
    protected Object getAdObject() {
        return splashAd;
    }

    /**
     * 可点睛开屏监听类
     */
    public static class SplashClickEyeController implements CSJSplashAd.SplashClickEyeListener {
        private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * A soft reference, so this listener does not by itself keep the activity alive after it
         * finishes.
         */
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View splashView;
        private boolean shouldShowAnim = false;

        public SplashClickEyeController(Activity activity, CSJSplashAd splashAd,
                ViewGroup container, View splashView, boolean shouldShowAnim) {
            activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.shouldShowAnim = shouldShowAnim;
        }

        private void finishActivity() {
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().finish();
        }

        /**
         * The support flag is set before the animation starts, so onSplashAdClose sees it and
         * leaves the splash data for the animation to clear.
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashClickEyeManager.getInstance().setSupportClickEye(true);
            startClickEyeAnim(csjSplashAd);
        }

        @Override
        public void onSplashClickEyeClick() {
            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            manager.isSupportClickEye();
            manager.clearSplashData();
        }

        /**
         * Returns without animating when the activity has been collected, the ad or container is
         * missing, or the animation is turned off. The null check is on the stored ad, but the
         * icon is shown with the ad passed in.
         */
        private void startClickEyeAnim(CSJSplashAd csjSplashAd) {
            if (activityRef.get() == null || splashAd == null || container == null) {
                return;
            }
            if (!shouldShowAnim) {
                return;
            }
            SplashClickEyeManager.getInstance().startClickEyeAnimation(splashView, container, new SplashClickEyeManager.AnimationCallback() {
                @Override
                public void onAnimationStart(int i) {

                }

                @Override
                public void onAnimationEnd() {
                    //展示点睛图标
                    csjSplashAd.showSplashClickEyeView(container);
                    SplashClickEyeManager.getInstance().clearSplashData();
                }
            });
        }
    }
}
