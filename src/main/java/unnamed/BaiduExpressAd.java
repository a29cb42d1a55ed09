/*
 * Loads one template-rendered feed ad through the SDK's native manager, renders it, and later
 * places its view in the banner container from the worker params. loadAfterInit sets the app sid
 * and sends the request. The load callback keeps the first response in expressResponse, stores its
 * price when the bid was won, attaches an interaction listener and calls render(). The loaded
 * event goes to adListener only when rendering succeeds. Every load or render failure records a
 * stat and moves on with loadNext(). doShow, getAdInfoObject and biddingECPMLoss all read that one
 * stored response, so they only act after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * A bidding loader for feed placements that reports its eCPM and its bid win or loss back to the
 * SDK through the loaded response.
 */
public class BaiduExpressAd extends BiddingAdLoader {
    /**
     * Null until onNativeLoad gets a non-empty list, and overwritten by each later load; doShow,
     * the exposure callback, biddingECPMLoss and getAdInfoObject all read it.
     */
    private ExpressResponse expressResponse;
    /**
     * Built once in the constructor with positionId, so each instance always requests ads for that
     * one position.
     */
    private final BaiduNativeManager nativeManager;
    // Style type that is shown at three quarters of the screen width
    private static final int expressStyleType = 41;
    /**
     * Returns the superclass answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    public BaiduExpressAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener listener, AdWorkerParams params, String logTag) {
        super(context, adSource, positionConfigItem, listener, params, logTag);
        nativeManager = new BaiduNativeManager(context,positionId);

    }

    /**
     * Runs after SDK setup; its result arrives only through the listener callbacks below, never as
     * a return value.
     */
    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters params = createRequestBuilder().build();
        // The app sid comes from the shared AdContextProvider and is set on the manager before the
        // request goes out.
        nativeManager.setAppSid(AdContextProvider.getInstance().getBaiduAppSid());
        nativeManager.loadExpressAd(params, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a load failure, so the chain moves to the next
                // source and onAdLoaded is never sent for this attempt.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692001317105L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                expressResponse = list.get(0);
                // The price is stored only when this loader won the bid; parseEcpm turns the SDK's
                // eCPM level into the double that setCurADSourceEcpmPrice takes.
                if (isBiddingWin()) {
                    double ecpmPrice = parseEcpm(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                // The listener is attached before render() is called, so the render success or
                // failure callbacks below have a handler in place.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logError(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // adListener may be null, and then the click is only logged.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692001317105L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logError(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // On exposure the SDK is told the bid succeeded, with the response's own
                        // eCPM level as the price.
                        if (expressResponse != null) {
                            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})  + expressResponse.getECPMLevel());
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692001317105L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The error code is put in front of the SDK message, so the failure stat
                        // records both.
                        s = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        AppLogger.logError(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        // A render failure is handled like a load failure: record the stat, then
                        // try the next source.
                        loadFailStat(s);
                        loadNext();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692001317105L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logError(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        // Loaded is reported here after rendering rather than in onNativeLoad, so
                        // a later doShow gets a view that has already been rendered.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692001317105L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logError(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692001317105L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                });

                expressResponse.render();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317105L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // A request failure gets the same code-prefixed message, stat and fall-through to
                // the next source as a render failure.
                s = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadFailStat(s);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317105L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // A no-fill result is handled the same way as onNativeFail.
                s = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.logError(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadFailStat(s);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317105L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317105L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317105L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317105L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    protected Object getAdInfoObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType feed = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feed;
    }

    @Override
    protected void biddingECPMLoss(AdLoader lowerBaseAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(lowerBaseAdLoader);
        if (expressResponse != null) {
            String ecpmStatus = getEcpmStatus();
            // The loss parameters are built from the loader passed in and sent together with the
            // current eCPM status.
            HashMap buildEcpmParams = buildEcpmParams(lowerBaseAdLoader);
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})  + ecpmStatus +
                    StringDecoder.decode(new byte[]{}, new byte[]{})  + buildEcpmParams.toString());
            expressResponse.biddingFail(ecpmStatus,buildEcpmParams);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Showing needs a loaded response that the SDK still reports as available; otherwise the
        // show fails with code -100.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            // Both the caller's banner container and the SDK's view must be present before
            // anything is added.
            if (params.getBannerContainer() != null && expressAdView != null) {
                ViewGroup.LayoutParams layoutParams;
                // Style 41 gets a fixed width of three quarters of the screen. On a 1080 px screen
                // that is 1080 * 3 / 4 = 810 px; the multiply runs before the integer divide, so
                // no width is lost to truncation. Every other style fills the parent width, and
                // the height always wraps the content.
                if (expressResponse.getStyleType() == expressStyleType) {
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth()
                            * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity is bound before the view is added, so the ad has its activity when
                // it goes on screen.
                expressResponse.bindInteractionActivity(activity);
                params.getBannerContainer().addView(expressAdView, layoutParams);

            } else {
                // A missing container or view fails the show with the same code -100 as an
                // unavailable response.
                notifyShowFailed(-100,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Reached when no response was loaded or it is no longer available.
            notifyShowFailed(-100,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
