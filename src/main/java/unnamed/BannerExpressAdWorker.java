package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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
 * Loads one banner express ad through the Pangle SDK for a configured position, renders it, and
 * later attaches its view to the banner container given in the worker parameters. buildAdSlot
 * derives the requested width from that container and switches to a bid-based request when bid
 * markup is present, and both the bidding token and the load request are built from it. loadAd
 * stores the first returned ad and its interaction listener in fields that doShow reuses, so
 * doShow has effect only after a load has returned an ad. Load errors and render failures go to
 * loadNext, while shows, clicks and successful renders go to adListener. destroy releases the SDK
 * ad and clears the field.
 */
public class BannerExpressAdWorker extends CsjBiddingLoader {

    /**
     * The single ad kept from the last load that returned ads; it is null before any load, after
     * an empty result and after destroy. Every use checks for null except getAdJson, which
     * requires it to be set.
     */
    private TTNativeExpressAd expressAd;

    /** Click and show-report state of a shown ad. */
    private boolean mIsClick;
    private boolean mIsNotifyShowEvent;

    /**
     * Protected so a subclass can change it before buildAdSlot runs; buildAdSlot passes it
     * unchanged as the accepted express height, and the default is 0.
     */
    protected int expressHeight = 0;

    /**
     * Created inside the load callback and stored here so that doShow can set it on the ad again;
     * it is null until a load has returned at least one ad.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    /**
     * Hands back the JSON that getAdJson reads from the loaded ad as the advertiser information;
     * any reflection or cast failure is thrown on to the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject adJson = getAdJson();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1692001316902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    public BannerExpressAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String adMarkup) {
        super(ctx, adSource, positionConfigItem, listener, params, adMarkup);
    }

    /**
     * Asks the SDK manager for a bidding token for a freshly built slot, so the token request
     * carries the same code id, size and bid markup as the load request; the true and 1 arguments
     * are passed to the SDK as they are.
     */
    @Override
    protected String getBiddingToken2() {
        long start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1692001316902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts an asynchronous banner express request and returns before any callback runs, so
     * results reach this worker only through the listener below.
     */
    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();

        AdSlot adSlot = buildAdSlot();

        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();

                // The failure text joins the SDK error code and message; after recording it,
                // loadNext is called, and adListener is not told about the error here.
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1692001316902L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long start = System.currentTimeMillis();

                // A null or empty result returns without calling loadNext or any listener, so,
                // unlike onError, the request ends with nothing reported.
                if (ads == null || ads.size() == 0) {
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    if (elapsed > 1692001316902L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, which matches the single ad requested by
                // setAdCount(1); its media extra info feeds setStatisticsIds.
                expressAd = ads.get(0);
                setStatisticsIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(BannerExpressAdWorker.this));

                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        long start = System.currentTimeMillis();

                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        long elapsed = end - start;
                        if (elapsed > 1692001316901L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long start = System.currentTimeMillis();

                        // Each new show clears both flags, so click and show-report state never
                        // carries over from an earlier show.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        long elapsed = end - start;
                        if (elapsed > 1692001316901L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long start = System.currentTimeMillis();

                        // A render failure is handled like a load error: loadNext is called and
                        // adListener never receives onAdLoaded for this ad.
                        loadNext();

                        AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        long elapsed = end - start;
                        if (elapsed > 1692001316901L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long start = System.currentTimeMillis();

                        // onAdLoaded is reported only here, after rendering succeeded, not when
                        // the load callback returned, so listeners hear of a loaded ad only once
                        // its view is ready.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        long elapsed = end - start;
                        if (elapsed > 1692001316901L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                expressAd.setExpressInteractionListener(expressInteractionListener);
                // Rendering is asynchronous; its outcome arrives later in onRenderSuccess or
                // onRenderFail on the listener set just above.
                expressAd.render();
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1692001316902L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1692001316902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdSlot buildAdSlot() {
        long start = System.currentTimeMillis();

        // The width stays 320 when there is no container or when it has no room yet, for example
        // before layout, when getWidth returns 0.
        int expressWidth = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            // The usable width is the container width minus start and end padding; for example,
            // 1080 with 24 on each side gives 1032, which is then passed through
            // UnitConverter.dpToPixels.
            int widthDp = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (widthDp > 0) {
                expressWidth = UnitConverter.dpToPixels(widthDp);
            }
        }
        // Requests a single ad with deep-link support, the computed express size and an accepted
        // image size of 640 by 320.
        AdSlot.Builder adSlot = new AdSlot.Builder().setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320);

        // Non-empty markup turns this into a bid-based request through withBid; null or empty
        // markup leaves it a normal load.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlot.withBid(adMarkup);
        }
        // configureSlotBuilder runs after every setting above and just before build, so it can
        // override any of them.
        configureSlotBuilder(adSlot);
        AdSlot slot = adSlot.build();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1692001316902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();

        // Nothing happens unless an ad is loaded, its view has no parent yet and a container
        // exists; the parent check keeps repeated calls from adding the same view twice, which
        // Android's addView would reject with an IllegalStateException.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null
                && (params != null && params.getBannerContainer() != null)) {
            // The download and interaction listeners are set again on the ad before its view is
            // attached to the container.
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(expressInteractionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    long start = System.currentTimeMillis();

                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    if (elapsed > 1692001316902L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    long start = System.currentTimeMillis();

                    // Choosing a dislike reason removes the ad view and reports onAdClosed; the
                    // view then has no parent again, so a later doShow would attach it once more.
                    if (expressAd != null) {
                        ViewUtils.removeFromParent(expressAd.getExpressAdView());
                    }

                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    if (elapsed > 1692001316902L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long start = System.currentTimeMillis();

                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    if (elapsed > 1692001316902L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            params.getBannerContainer().addView(expressAd.getExpressAdView());
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1692001316902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();

        // The parent class is destroyed first, then the SDK ad, and clearing the field makes later
        // doShow calls skip their work.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1692001316902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads a hidden field of the loaded ad and calls a method on it to get its JSON data
    protected JSONObject getAdJson() throws Throwable {
        long start = System.currentTimeMillis();

        // The field and method names come from StringDecoder; a missing field or method throws
        // NoSuchFieldException or NoSuchMethodException, a null expressAd throws
        // NullPointerException, and a result that is not a JSONObject fails the cast.
        Field f = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        f.setAccessible(true);
        Object jsonObj = f.get(expressAd);
        Method method = jsonObj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) method.invoke(jsonObj);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1692001316902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
