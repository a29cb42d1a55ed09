/*
 * Adapts a Baidu SDK native feed ad to the shared bidding loader. The constructor builds one
 * BaiduNativeManager for the position. loadAfterInit requests feed ads, keeps the first response
 * and reports the outcome through the inherited adListener, or moves to the next source with
 * loadNext. The kept NativeResponse is shared with the bidding code: biddingECPMLoss reports a
 * loss with a reason and extras, and showing the ad after a won bid reports a success at the
 * response's ECPM level. getAdInfoObject and doShow both read the state that a successful load
 * leaves behind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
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
 * 百度feed信息流适配
 */
public class BaiduFeedAd extends BiddingAdLoader {
    /**
     * Created once per loader instance, so every feed request this loader makes goes through the
     * same manager.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Set only in onNativeLoad, to the first ad of a non-empty list. It stays null after an empty
     * or failed load, and biddingECPMLoss and onAdShowed check for that before use.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdSource ad, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, ad, positionConfigItem, adListener, adWorkerParams, sceneAdId);

        // positionId is read after the super call, so it must be filled in by the parent
        // constructor.
        nativeManager = new BaiduNativeManager(context, positionId);

    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Delegates to the parent unchanged; the timing around the call does not alter the
        // returned value.
        final boolean result = super.isSupportCalculateECPM();
        long sub = System.currentTimeMillis() - startTime;
        if (sub > 1692001317101L) {
            System.out.println(sub + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports FEED, whatever the response content.
        final AdSourceType result = AdSourceType.FEED;
        long sub = System.currentTimeMillis() - startTime;
        if (sub > 1692001317101L) {
            System.out.println(sub + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // Parameters come from the parent's builder with nothing added here.
        RequestParameters requestParameters = createRequestBuilder()
                .build();

        // The app sid is set on the manager before each request, taken from the global context
        // provider.
        nativeManager.setAppSid(AdContextProvider.getInstance().getBaiduAppSid());

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));

                // A null or empty list is handled like a failure: it records a failure stat and
                // hands over to the next loader. Otherwise only the first response is kept, and
                // any others in the list are ignored.
                if (list != null && list.size() != 0) {
                    nativeResponse = list.get(0);
                    // Only after a won bid is the SDK's ECPM level string turned into a price with
                    // parseEcpm and stored as the current source price.
                    if (isBiddingWin()){
                        double ecpm_b = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm_b);
                    }
                    // The wrapped native data is what doShow renders later. It is assigned before
                    // onAdLoaded, so the listener can rely on it being present.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadFailStat(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    loadNext();
                }
                long sub = System.currentTimeMillis() - startTime;
                if (sub > 1692001317101L) {
                    System.out.println(sub + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                // The code and message are joined into one string that serves both the error log
                // and the failure stat. Then loading falls through to the next source.
                String errorMsg = i + StringDecoder.decode(new byte[] {}, new byte[] {}) + s;
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long sub = System.currentTimeMillis() - startTime;
                if (sub > 1692001317101L) {
                    System.out.println(sub + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                String errorMsg = i + StringDecoder.decode(new byte[] {}, new byte[] {}) + s;
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long sub = System.currentTimeMillis() - startTime;
                if (sub > 1692001317101L) {
                    System.out.println(sub + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long sub = System.currentTimeMillis() - startTime;
                if (sub > 1692001317101L) {
                    System.out.println(sub + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long sub = System.currentTimeMillis() - startTime;
                if (sub > 1692001317101L) {
                    System.out.println(sub + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long sub = System.currentTimeMillis() - startTime;
                if (sub > 1692001317101L) {
                    System.out.println(sub + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long sub = System.currentTimeMillis() - startTime;
        if (sub > 1692001317101L) {
            System.out.println(sub + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The parent's loss handling always runs. The SDK loss report is sent only if a response
        // was loaded, using the reason from getEcpmStatus and extras built from the winning
        // loader.
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            String reason = getEcpmStatus();
            HashMap extras = buildEcpmParams(adLoader);
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) +getSource().getSourceType()
                    +StringDecoder.decode(new byte[] {}, new byte[] {}) +positionId
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + reason
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + extras.toString());
            // Reports the loss to the SDK on the same response object that was kept at load time.
            nativeResponse.biddingFail(reason, extras);
        }
        long sub = System.currentTimeMillis() - startTime;
        if (sub > 1692001317101L) {
            System.out.println(sub + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the stored response by reflection with ReflectUtils. Any reflection
        // failure surfaces through the declared Throwable.
        final Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        long sub = System.currentTimeMillis() - startTime;
        if (sub > 1692001317101L) {
            System.out.println(sub + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return object;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null){
            // The dispatcher wraps the current adListener. Calling super in onAdShowed keeps the
            // normal show event, and the bidding report is added after it.
            nativeAdData.setAdListener(new AdListenerDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    //竞价成功 通知.
                    if (isBiddingWin() && nativeResponse!=null){
                        AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {})
                                +getSource().getSourceType() +StringDecoder.decode(new byte[] {}, new byte[] {})+positionId
                                + StringDecoder.decode(new byte[] {}, new byte[] {})+nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long sub = System.currentTimeMillis() - startTime;
                    if (sub > 1692001317101L) {
                        System.out.println(sub + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        }

        // adStyle is set before renderNativeView, which runs even when nativeAdData is null.
        adStyle = 2;
        renderNativeView();
        long sub = System.currentTimeMillis() - startTime;
        if (sub > 1692001317101L) {
            System.out.println(sub + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
