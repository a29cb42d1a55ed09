/*
 * Loads one express banner from the bidding ad SDK, renders it and places the rendered view in the
 * banner container passed in the worker params. loadAd builds a slot, requests one ad, keeps the
 * first result and starts rendering. Render success stores the view and its pixel size and reports
 * loaded. Load errors, empty results and render failures hand off to loadNext. doShow is meant to
 * run after rendering and wraps the view in a centred FrameLayout, while getMediaExtra reads
 * advertiser data from the ad's runtime class by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲竞价模式横幅广告加载器
 */
public class ExpressBannerAd extends CsjBiddingLoader {

    /**
     * First ad from the latest load; destroy releases it and sets it back to null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Kept so doShow can attach the same callbacks again before showing.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    /**
     * Set only in onRenderSuccess; while it is null, doShow adds nothing.
     */
    private View adView;
    /**
     * Pixel size reported by the render; both stay 0 until a render succeeds, which makes doShow
     * use the view's own layout.
     */
    private int width;
    private int height;

    public ExpressBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener listener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfigItem, listener, params, positionId);
    }

    @Override
    protected String getBiddingToken2() {
        // Uses the same slot as loadAd, so the token and the later load describe the same code id
        // and size.
        AdSlot adSlot = buildAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 5);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot();
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Records the SDK error code and message for statistics before falling back to the
                // next source.
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result also falls back, but without a failure stat.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }

                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used; the slot asks for one.
                expressAd = list.get(0);
                // Statistics ids come from the ad's media extra info before it is rendered.
                setStatisticsIds(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));

                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // A render failure counts as a load failure, so loadNext runs and
                        // onAdLoaded is never sent for this ad.
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        // The SDK gives the rendered size in dp; converting it here lets doShow
                        // build pixel layout params directly.
                        ExpressBannerAd.this.width = UnitConverter.dpToPixels(width);
                        ExpressBannerAd.this.height = UnitConverter.dpToPixels(height);
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                };

                expressAd.setExpressInteractionListener(expressInteractionListener);
                // Rendering finishes asynchronously; loaded is reported only from onRenderSuccess.
                expressAd.render();
            }
        });
    }

    private AdSlot buildAdSlot() {
        // Kept when there is no container, or the container has not been laid out yet and its
        // inner width is 0 or less.
        int expressViewWidth = 320; // 默认宽度
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup viewGroup = params.getBannerContainer();
            // Inner width, e.g. a 1080-wide container with 24 padding on each side gives 1032
            // before conversion.
            int viewWidth = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
            if (viewWidth > 0) {
                expressViewWidth = UnitConverter.spToPixels(viewWidth);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setImageAcceptedSize(640, 320);

        // The bid markup is attached only when present, so a load without one uses a plain slot.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // Lets the superclass adjust the builder before the slot is built.
        configureSlotBuilder(builder);
        return builder.build();
    }

    @Override
    protected void doShow(Activity activity) {
        // Without an activity nothing is shown and no listener callback is sent.
        if (activity == null) {
            AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (expressAd != null) {
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(expressInteractionListener);
            // Choosing a dislike reason removes the ad view from its parent and reports closed;
            // the wrapper FrameLayout stays in the container.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (expressAd != null) {
                        ViewUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onShow() {
                }

                @Override
                public void onCancel() {
                }
            });
        }

        // The parent check stops a second show from adding the same view again; without a banner
        // container the view is not placed.
        if (adView != null && adView.getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                ViewGroup viewGroup = params.getBannerContainer();
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // Wrapper fills the container's width and centres the ad inside it.
                FrameLayout adContainerView = new FrameLayout(activity);
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
                viewGroup.addView(adContainerView, layoutParams);

                // Uses the rendered pixel size when both values are known.
                if (width > 0 && height > 0) {
                    FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(width, height);
                    adViewParams.gravity = Gravity.CENTER;
                    adContainerView.addView(adView, adViewParams);
                } else {
                    adContainerView.addView(adView);
                }
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject mediaExtra = getMediaExtra();
        return mediaExtra;
    }

    protected JSONObject getMediaExtra() throws Throwable {
        // Before a load, or after destroy, there is no ad to read.
        if (expressAd == null) {
            return null;
        }

        Class<?> cls;
        // If the superclass's first interface is TTNativeExpressAd, the field is looked up on the
        // runtime class; otherwise it is looked up on its superclass.
        Class<?>[] interfaces = this.expressAd.getClass().getSuperclass().getInterfaces();
        if (interfaces != null && interfaces.length > 0 && interfaces[0] == TTNativeExpressAd.class) {
            cls = this.expressAd.getClass();
        } else {
            cls = this.expressAd.getClass().getSuperclass();
        }

        // Any reflection lookup or invocation failure is thrown to the caller of
        // getAdvertisersInformation.
        Field field = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object obj = field.get(this.expressAd);
        Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
        JSONObject mediaExtra = (JSONObject) method.invoke(obj, new Object[0]);
        return mediaExtra;
    }

    @Override
    public void destroy() {
        // Superclass cleanup runs first; clearing expressAd afterwards makes getMediaExtra return
        // null and makes the dislike callback skip removal.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
