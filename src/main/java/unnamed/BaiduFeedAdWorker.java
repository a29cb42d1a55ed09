/*
 * Loads one native feed ad for an ad position through the SDK's BaiduNativeManager and feeds the
 * outcome into the bidding loader chain this class extends. The constructor binds the manager to
 * positionId. loadAfterInit sends the request, and its callback either keeps the first response,
 * wraps it as nativeAdData and signals onAdLoaded, or records the failure and calls loadNext. The
 * stored nativeResponse is state shared with later calls: biddingECPMLoss reports a lost auction
 * on it, doShow reports a won auction once the ad is shown, and getAdInfoObject reads a field from
 * it by reflection. Those calls act on the ad only after a successful load.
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

public class BaiduFeedAdWorker extends BiddingAdLoader {

   /**
    * Created once in the constructor and bound to one positionId, so each worker serves a single
    * ad position.
    */
   private final BaiduNativeManager nativeManager;
   /**
    * Stays null until onNativeLoad gets a non-empty list, then holds only the first response. The
    * bidding and show paths check it for null before using it.
    */
   private NativeResponse nativeResponse;

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result comes unchanged from the superclass; the timing code around it does not
        // affect what is returned.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        // Elapsed-time guard; the threshold is far beyond any real duration.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001317105L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    public BaiduFeedAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem configItem, IAdListener listener, AdWorkerParams adWorkerParams, String ecpmStatsKey) {
        super(context, source, configItem, listener, adWorkerParams, ecpmStatsKey);
        // This runs after super(...) because positionId is read from the superclass and must
        // already be set.
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request parameters come from the superclass builder and are rebuilt on every load.
        RequestParameters parameters = createRequestBuilder().build();
        // The app sid is read from the shared AdContextProvider singleton before each request, so
        // a changed value applies to the next load.
        this.nativeManager.setAppSid(AdContextProvider.getInstance().getBaiduAppSid());
        // The request is asynchronous: loadAfterInit returns right after issuing it, and the
        // results arrive later through these callbacks.
        this.nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfo(BaiduFeedAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are both treated as failure. The failure is
                // recorded, the chain moves on via loadNext, and nativeResponse keeps its previous
                // value.
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    BaiduFeedAdWorker.this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdWorker.this.loadNext();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1692001317104L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only index 0 is used. For example, if three responses arrive, the first is kept
                // and the other two are ignored.
                BaiduFeedAdWorker.this.nativeResponse = nativeResponseList.get(0);
                // The source price is set from the response's eCPM level only when this loader won
                // bidding; otherwise the price is left untouched.
                if (BaiduFeedAdWorker.this.isBiddingWin()) {
                    BaiduFeedAdWorker.this.setCurADSourceEcpmPrice(BaiduFeedAdWorker.this.parseEcpm(BaiduFeedAdWorker.this.nativeResponse.getECPMLevel()));
                }
                // The wrapper is built before onAdLoaded fires, so a listener reacting to that
                // event already finds nativeAdData set.
                BaiduFeedAdWorker.this.nativeAdData = new BaiduNativeAd(BaiduFeedAdWorker.this.context, BaiduFeedAdWorker.this.nativeResponse, BaiduFeedAdWorker.this.adListener);
                // adListener may be null. In that case the load still counts as complete and
                // nativeAdData stays set.
                if (BaiduFeedAdWorker.this.adListener != null) {
                    BaiduFeedAdWorker.this.adListener.onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1692001317104L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String reason) {
                long currentTimeMillis = System.currentTimeMillis();
                // The failure text is the numeric code and the reason joined by a fixed separator.
                // The same string goes to the error log and to loadFailStat.
                String str = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                AppLogger.logError(BaiduFeedAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                BaiduFeedAdWorker.this.loadFailStat(str);
                // loadNext hands the position to the next loader in the chain, so this worker does
                // not retry.
                BaiduFeedAdWorker.this.loadNext();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1692001317104L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String reason) {
                long currentTimeMillis = System.currentTimeMillis();
                String str = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                AppLogger.logError(BaiduFeedAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                BaiduFeedAdWorker.this.loadFailStat(str);
                BaiduFeedAdWorker.this.loadNext();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1692001317104L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfo(BaiduFeedAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1692001317104L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logError(BaiduFeedAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1692001317104L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1692001317104L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001317105L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This worker always reports FEED, whatever the position's config says.
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001317105L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    protected Object getAdInfoObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the stored response by name through reflection, so a load must have
        // succeeded first. Any Throwable from the lookup goes to the caller, as the signature
        // declares.
        Object obj = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001317105L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    protected void biddingECPMLoss(AdLoader biddingLossAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass call runs first and unconditionally, so its loss bookkeeping happens even
        // when no response was ever loaded.
        super.biddingECPMLoss(biddingLossAdLoader);
        if (this.nativeResponse != null) {
            // The loss reason and parameters come from the superclass and are passed to the SDK's
            // biddingFail. Without a stored response, only the superclass step runs.
            String uniformLossReason = getEcpmStatus();
            HashMap lossParams = buildEcpmParams(biddingLossAdLoader);
            AppLogger.logDebug(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + uniformLossReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossParams.toString());
            this.nativeResponse.biddingFail(uniformLossReason, lossParams);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001317105L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeAdData != null) {
            // Replaces the wrapper's listener with a dispatcher around adListener. Show events
            // still reach the original listener through super.onAdShowed and also trigger the win
            // report.
            this.nativeAdData.setAdListener(new AdListenerDispatcher(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdShowed();
                    // The win is reported to the SDK when the ad is shown, not when it loads,
                    // using the same eCPM level that set the price in onNativeLoad.
                    if (BaiduFeedAdWorker.this.isBiddingWin() && BaiduFeedAdWorker.this.nativeResponse != null) {
                        AppLogger.logDebug(BaiduFeedAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdWorker.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdWorker.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdWorker.this.nativeResponse.getECPMLevel());
                        BaiduFeedAdWorker.this.nativeResponse.biddingSuccess(BaiduFeedAdWorker.this.nativeResponse.getECPMLevel());
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1692001317104L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // renderNativeView is called even when nativeAdData is null, in which case the listener
        // above is not attached.
        renderNativeView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001317105L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
