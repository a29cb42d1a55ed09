/*
 * Requests one native unified ad from the ad SDK and adapts it to the loader base class. A
 * successful load keeps the first returned item in gdtAdData and wraps it as nativeAdData. A
 * failed or empty load hands control on through loadNext. The bid notifications, app info copying,
 * resume and destroy steps all act on gdtAdData and do nothing while it is null. reflectAdJson has
 * no such guard, so advertiser information can only be read after a successful load. Each method
 * records start and end times and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle29;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class TencentNativeAdLoader extends AdLoaderBase {

    /**
     * Set only in onADLoaded; null until an ad has been returned, and every later SDK call here
     * depends on it.
     */
    private NativeUnifiedADData gdtAdData;

    /**
     * Delegates to reflectAdJson, so any reflection failure, or a call before load, propagates as
     * a Throwable to the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long j1 = System.currentTimeMillis();
        JSONObject result = reflectAdJson();
        long j2 = System.currentTimeMillis();
        if (j2 - j1 > 1692001317148L) {
            System.out.println(j2 - j1 +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

            );
        }

        return result;
    }

    public TencentNativeAdLoader(Context context, AdSource sources, PositionConfigBean.PositionConfigItem positionConfig,
                                 IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, sources, positionConfig, listener, adWorkerParams, sceneAdId);
    }

    /**
     * Reports a lost auction to the SDK item with the winner's price, the constant 1 and the
     * winner's source, after logging the source type, position and winner. It does nothing if no
     * ad was loaded.
     */
    @Override
    protected void notifyBidResult(String winnerSource, int winnerPrice) {
        long j1 = System.currentTimeMillis();
        // 如果竞胜失败，需回传宿主广告网络竞胜ECPM和竞胜者的广告网络类型
        if(gdtAdData != null) {
            AppLogger.logDebug(AD_LOG_TAG,

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

                    + this.getSource().getSourceType() +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

                    + positionId +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

                    + winnerSource +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

                    + winnerPrice);
            gdtAdData.sendLossNotification(winnerPrice, 1, winnerSource);
        }
        long j2 = System.currentTimeMillis();
        if (j2 - j1 > 1692001317147L) {
            System.out.println(j2 - j1 +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

            );
        }

    }

    /**
     * Builds the SDK callback first, then creates the request with it and asks for data. Either
     * the fail path or the success path of the callback decides what happens next.
     */
    @Override
    protected void loadAd() {
        long j1 = System.currentTimeMillis();
        NativeADUnifiedListener gdtListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                long j1 = System.currentTimeMillis();
                // Sends a tracking request before logging and moving on. The arguments are fixed
                // values, not taken from the error.
                TencentNativeAdLoader.this.sendTrackingRequest("",0,3);
                AppLogger.logError(AD_LOG_TAG,

                        StringDecoder.decode(new byte[]{},
                                new byte[]{})

                        +  adError.getErrorCode() +

                        StringDecoder.decode(new byte[]{},
                                new byte[]{})

                        +  adError.getErrorMsg());
                //填充失败调用,去看看还有没有其他广告源
                loadNext();
                // loadNext is called before the failure statistic is recorded. The statistic text
                // is the error code and message joined by a decoded separator.
                loadFailStat(adError.getErrorCode() +

                        StringDecoder.decode(new byte[]{},
                                new byte[]{})

                        +  adError.getErrorMsg());
                long j2 = System.currentTimeMillis();
                if (j2 - j1 > 1692001317147L) {
                    System.out.println(j2 - j1 +

                            StringDecoder.decode(new byte[]{},
                                    new byte[]{})

                    );
                }

            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long j1 = System.currentTimeMillis();
                // A null or empty list counts as no fill. It goes straight to loadNext without
                // calling adListener and, unlike onNoAD, records no failure statistic.
                boolean loadSuccess = list != null && !list.isEmpty();
                if (loadSuccess) {
                    // Only the first item is used; loadData(1) below asks for a single ad.
                    gdtAdData = list.get(0);
                    // The bid price, request id, wrapped item and loadSucceed flag are all set
                    // before adListener.onAdLoaded is called.
                    applyBidPrice(gdtAdData.getECPM(), gdtAdData.getECPMLevel());
                    applyPlacementRequestId(gdtAdData.getExtraInfo());
                    nativeAdData =  new GdtNativeAdItem(gdtAdData, sceneAdId, TencentNativeAdLoader.this.getSource().getSourceType(),positionId,adListener);
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }
                long j2 = System.currentTimeMillis();
                if (j2 - j1 > 1692001317147L) {
                    System.out.println(j2 - j1 +

                            StringDecoder.decode(new byte[]{},
                                    new byte[]{})

                    );
                }

            }
        };

        NativeUnifiedAD nativeUnifiedAD;
        // TextUtils.isEmpty treats both null and "" as empty. Without a bidding token the plain
        // constructor is used; otherwise the token is passed so the request joins bidding.
        if (TextUtils.isEmpty(biddingToken)) {
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, gdtListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, gdtListener, biddingToken);
        }
        // Requests exactly one ad; the outcome comes back through gdtListener.
        nativeUnifiedAD.loadData(1);
        long j2 = System.currentTimeMillis();
        if (j2 - j1 > 1692001317147L) {
            System.out.println(j2 - j1 +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

            );
        }
    }

    /**
     * Always returns true; the timing block around it wraps no work.
     */
    @Override
    public boolean isSupportCache() {
        long j1 = System.currentTimeMillis();
        long j2 = System.currentTimeMillis();
        if (j2 - j1 > 1692001317147L) {
            System.out.println(j2 - j1 +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

            );
        }

        return true;
    }

    /**
     * Always returns true, so the base class may compute eCPM for this loader.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long j1 = System.currentTimeMillis();
        long j2 = System.currentTimeMillis();
        if (j2 - j1 > 1692001317147L) {
            System.out.println(j2 - j1 +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

            );
        }

        return true;
    }

    /**
     * Reports a won auction with bidPrice, but only when an ad item exists.
     */
    @Override
    protected void onBiddingWin() {
        long j1 = System.currentTimeMillis();
        if(gdtAdData != null) {
            gdtAdData.sendWinNotification(bidPrice);
        }
        long j2 = System.currentTimeMillis();
        if (j2 - j1 > 1692001317147L) {
            System.out.println(j2 - j1 +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

            );
        }

    }

    /**
     * When an item exists, its listener is replaced with a dispatcher around adListener. Here
     * onAdShowed only forwards to the dispatcher's own handling. renderNativeView runs whether or
     * not nativeAdData is set.
     */
    @Override
    protected void doShow(final Activity containerActivity) {
        long j1 = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long j1 = System.currentTimeMillis();
                    super.onAdShowed();
                    long j2 = System.currentTimeMillis();
                    if (j2 - j1 > 1692001317147L) {
                        System.out.println(j2 - j1 +

                                StringDecoder.decode(new byte[]{},
                                        new byte[]{})

                        );
                    }
                }

            });
        }
        renderNativeView();
        long j2 = System.currentTimeMillis();
        if (j2 - j1 > 1692001317147L) {
            System.out.println(j2 - j1 +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

            );
        }

    }

    /**
     * Only NativeAdStyle29 renders get the app details filled in, and this happens before base
     * wrapping. Every render, of any type, is then passed to the base wrapper unchanged.
     */
    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long j1 = System.currentTimeMillis();
        if (render instanceof NativeAdStyle29) {
            applyAppInfo((NativeAdStyle29) render);
        }
        INativeAdRender result = super.wrapperRender(render);
        long j2 = System.currentTimeMillis();
        if (j2 - j1 > 1692001317147L) {
            System.out.println(j2 - j1 +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

            );
        }

        return result;
    }


    /**
     * Copies version name, author, privacy agreement and permissions from the SDK item's app info
     * into the render. It does nothing when no ad is loaded or the item has no app info.
     */
    public void applyAppInfo(NativeAdStyle29 render) {
        long j1 = System.currentTimeMillis();
        if (gdtAdData != null && gdtAdData.getAppMiitInfo() != null) {
            render.setAdAppVersionName(gdtAdData.getAppMiitInfo().getVersionName());
            render.setAdAppAuthorName(gdtAdData.getAppMiitInfo().getAuthorName());
            render.setAdAppPrivacyAgreement(gdtAdData.getAppMiitInfo().getPrivacyAgreement());
            render.setAdAppPermissions(gdtAdData.getAppMiitInfo().getPermissionsUrl());
        }
        long j2 = System.currentTimeMillis();
        if (j2 - j1 > 1692001317148L) {
            System.out.println(j2 - j1 +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

            );
        }

    }

    /**
     * The base class resumes first, then the SDK item, if any.
     */
    @Override
    protected void onResume() {
        long j1 = System.currentTimeMillis();
        super.onResume();
        if (gdtAdData != null) {
            gdtAdData.resume();
        }
        long j2 = System.currentTimeMillis();
        if (j2 - j1 > 1692001317148L) {
            System.out.println(j2 - j1 +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

            );
        }

    }

    /**
     * The base class is destroyed first, then the SDK item. gdtAdData is not cleared afterwards.
     */
    @Override
    public void destroy() {
        long j1 = System.currentTimeMillis();
        super.destroy();
        if (gdtAdData != null) {
            gdtAdData.destroy();
        }
        long j2 = System.currentTimeMillis();
        if (j2 - j1 > 1692001317148L) {
            System.out.println(j2 - j1 +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

            );
        }

    }

    // Reads the ad's raw JSON by walking private fields of the SDK objects via reflection
    protected JSONObject reflectAdJson() throws Throwable {
        long j1 = System.currentTimeMillis();
        // Three reflection steps, each with a field name decoded at call time. First a field is
        // read from the loaded item's own class. That field's value is then read from its own
        // class, and finally the JSON is read from that value's superclass. The local gdtAdData
        // shadows the field. A null field or any null step fails with a NullPointerException on
        // getClass.
        Object gdtAdData = ReflectionUtils.getFieldValue(this.gdtAdData, this.gdtAdData.getClass(),
                
                StringDecoder.decode(new byte[]{},
                        new byte[]{})

        );

        Object ubiManager = ReflectionUtils.getFieldValue(gdtAdData, gdtAdData.getClass(),
                
                StringDecoder.decode(new byte[]{},
                        new byte[]{})

        );

        // The field is looked up on the superclass because it is read from there rather than from
        // the runtime class. The cast throws ClassCastException if that field holds something
        // other than a JSONObject.
        JSONObject result = (JSONObject) ReflectionUtils.getFieldValue(ubiManager, ubiManager.getClass().getSuperclass(),
                
                StringDecoder.decode(new byte[]{},
                        new byte[]{})

        );
        long j2 = System.currentTimeMillis();
        if (j2 - j1 > 1692001317148L) {
            System.out.println(j2 - j1 +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

            );
        }

        return result;
    }

}
