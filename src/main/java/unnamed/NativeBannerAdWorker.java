/*
 * Adapts one native express banner ad from the com.qq.e SDK to the loader base class by requesting
 * a single ad, reporting its price and request id, and forwarding SDK callbacks to the shared
 * IAdListener. The adView field links the steps: it is filled only by a successful load, and
 * bidding notices, showing, destroying and the info lookup all act on it afterwards. The load must
 * finish before doShow can attach anything. An empty result or an SDK error hands control to
 * loadNext so the base class can move on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.BannerDestroyBinder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad view per worker, and all later calls read it through the adView
 * field.
 */
public class NativeBannerAdWorker extends AdLoaderBase {

    /**
     * Stays null until onADLoaded receives a non-empty list, so each method that touches it checks
     * for null first, except getAdInfo.
     */
    private NativeExpressADView adView;

    public NativeBannerAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String screenType) {
        super(ctx, adSource, positionConfigItem, adListener, params, screenType);
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The SDK calls this listener after loadAD. Only load, exposure, click, close and no-ad
        // change state or notify adListener, while the render and left-application callbacks only
        // log.
        NativeExpressAD.NativeExpressADListener mNativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long startTime = System.currentTimeMillis();

                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load and passes control to loadNext
                // without reporting a failure stat, unlike onNoAD.
                if (null == list || list.isEmpty()) {
                    loadNext();
                } else {
                    // Only the first view is kept, since loadAD asks for one ad.
                    adView = list.get(0);
                    AdData boundData = adView.getBoundData();
                    // The price is only applied when the SDK bound data exists, so bidPrice may
                    // stay at its base value for some ads.
                    if (boundData != null){
                        applyBidPrice(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    applyPlacementRequestId(adView.getExtraInfo());
                    // This flag is set before onAdLoaded so that listeners reacting to the
                    // callback already see the load as succeeded.
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long l = System.currentTimeMillis() - startTime;
                if (l > 1692001317145L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                long startTime = System.currentTimeMillis();

                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - startTime;
                if (l > 1692001317145L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                long startTime = System.currentTimeMillis();

                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - startTime;
                if (l > 1692001317145L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                long startTime = System.currentTimeMillis();

                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long l = System.currentTimeMillis() - startTime;
                if (l > 1692001317145L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                long startTime = System.currentTimeMillis();

                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long l = System.currentTimeMillis() - startTime;
                if (l > 1692001317145L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                long startTime = System.currentTimeMillis();

                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long l = System.currentTimeMillis() - startTime;
                if (l > 1692001317145L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                long startTime = System.currentTimeMillis();

                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - startTime;
                if (l > 1692001317145L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();

                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A tracking request with an empty string and codes 0 and 3 is sent first.
                // loadNext then runs before the failure stat is recorded, so the next source
                // starts without waiting on the stat. A null adError would throw at getErrorCode
                // after loadNext has already been called.
                sendTrackingRequest("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long l = System.currentTimeMillis() - startTime;
                if (l > 1692001317145L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The SDK gets the activity when the base class has one and falls back to the application
        // context otherwise.
        Context context = activity != null ? activity : application;

        // auto width
        int bannerWidth = 320;
        // The width starts at 320 dp and becomes the container's inner width in dp once the
        // container has been laid out. For example, a container 1080 px wide with 30 px padding on
        // each side at density 3 gives 1020 px, which is 340 dp. A container not measured yet
        // reports width 0, so the 320 default stays.
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (containerWidth > 0) {
                bannerWidth = SizeUtils.px2dp(containerWidth);
            }
        }

        NativeExpressAD nativeExpressAD;
        // The bidding token form of the constructor is used only when a token is present. The
        // height is always left to the SDK through AUTO_HEIGHT.
        if (TextUtils.isEmpty(biddingToken)) {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(bannerWidth, ADSize.AUTO_HEIGHT), positionId, mNativeExpressADListener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(bannerWidth, ADSize.AUTO_HEIGHT), positionId, mNativeExpressADListener, biddingToken);
        }

        // Video creatives start muted, with autoplay policy 0 passed straight to the SDK.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true).build();
        nativeExpressAD.setVideoOption(videoOption);
        // Requests exactly one ad, which matches onADLoaded reading only index 0.
        nativeExpressAD.loadAD(1);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1692001317145L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBiddingWin() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.sendWinNotification(bidPrice);
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1692001317145L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1692001317145L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void notifyBidResult(String winSource, int winBidPrice) {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + winBidPrice);
            adView.sendLossNotification(winBidPrice, 1, winSource);
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1692001317145L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adView != null && adView.getParent() == null && params != null) {
            ViewGroup container = params.getBannerContainer();
            if (null != container) {
                adView.render();
                // A wrapper FrameLayout spanning the container width is added first and the ad is
                // centered inside it, so an ad narrower than the container sits in the middle.
                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                FrameLayout frameLayout = new FrameLayout(activity);
                lp.gravity = Gravity.CENTER;
                container.addView(frameLayout, lp);
                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adParams.gravity = Gravity.CENTER;
                frameLayout.addView(adView, adParams);
                // BannerDestroyBinder ties the wrapper and ad view to destroyAd, so the ad is
                // released through that binder instead of by callers here.
                BannerDestroyBinder.bind(frameLayout, adView, () -> destroyAd());
            }
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1692001317145L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the SDK view when it exists. The field is not cleared, so later calls still see the
     * destroyed view.
     */
    private void destroyAd() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.destroy();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1692001317145L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 以下为获取广告方案信息
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Returns whatever getAdInfo finds, and any Throwable from the reflection chain passes
        // straight to the caller.
        final Object infoObject = getAdInfo();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1692001317145L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoObject;
    }

    // Reads a JSON object out of the ad view through a chain of internal fields.
    protected JSONObject getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Each step reads a named field by reflection from the previous object. A null adView or a
        // null link in the chain throws a NullPointerException at the next getClass call.
        Object outerObject = ReflectionUtils.getFieldValue(adView, adView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object middleObject = ReflectionUtils.getFieldValue(outerObject, outerObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerObject = ReflectionUtils.getFieldValue(middleObject, middleObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the inner object's class, not the class
        // itself, and the value is cast to JSONObject, throwing ClassCastException if it holds
        // another type.
        JSONObject json = (JSONObject) ReflectionUtils.getFieldValue(innerObject, innerObject.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - startTime;
        if (l > 1692001317145L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

}
