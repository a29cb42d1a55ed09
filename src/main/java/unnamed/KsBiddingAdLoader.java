/*
 * Loads an ad either directly or through a server-side bidding round trip. In bidding mode
 * loadAfterInit gets a bid token from the KsAdSDK load manager, sends it with positionId through
 * KuaiShouBiddingRequest, and keeps the first returned bid. It writes that bid's ecpm into the bid
 * and its win notice URL, stores the rebuilt response as JSON in bidResponse, and reports the
 * price. createSceneBuilder later attaches bidResponse to the scene that subclasses load with.
 * Every failure is posted to the UI thread, hands control to the next loader, records a failure
 * stat and sends a loss report; win and loss notices are fire-and-forget requests whose results
 * are only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.RequestBuilder2;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBiddingAdLoader extends AdLoader {

    /**
     * Kind codes for the loss notice: 2 marks a winning source whose type differs from the one
     * type compared in sendLossReport.
     */
    private static final int SOURCE_KIND_ONE = 1;
    private static final int SOURCE_KIND_TWO = 2;

    /**
     * JSON of the rebuilt bid response; stays null until a bid succeeds, and createSceneBuilder
     * attaches it only when non-empty.
     */
    protected String bidResponse;
    public KsBiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams loader, String sdkPositionId) {
        super(context, adSource, positionConfig, adListener, loader,sdkPositionId);
    }

    @Override
    protected void loadAfterInit() {
        // Without bidding, the subclass loads directly and none of the token or bid steps run.
        if (isBiddingMode()) {
            String bidToken = requestBidToken();
            // A null token, returned when the SDK load manager is missing, ends the load here as a
            // 504 failure.
            if (TextUtils.isEmpty(bidToken)) {
                postLoadFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            KuaiShouBiddingRequest.getInstance().requestBidding(bidToken, positionId, new ResponseCallback<KuaiShouS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(KuaiShouS2SBiddingBean.Resp result) {
                    handleBidResponse(result);
                }

                @Override
                public void onError(String errorMessage) {
                    postLoadFailure(String.valueOf(504), errorMessage);
                }

                public void handleBidResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    KuaiShouS2SBiddingBean.KsOriginResponse originResponse = resp.getKsOriginResponse();
                    List<KuaiShouS2SBiddingBean.AdBids> bidsList = originResponse.getAdBidsList();
                    // No bids means no price to report, so the load fails with the server's error
                    // details.
                    if (bidsList.isEmpty() || TextUtils.isEmpty(String.valueOf(bidsList.get(0).getBidEcpm()))) {
                        String errorMessage;
                        String errorCode;
                        // A result other than 1 is passed on as the error code; a result of 1 with
                        // no bid falls back to 504.
                        if (originResponse.getResult() != 1) {
                            errorCode = String.valueOf(originResponse.getResult());
                        } else {
                            errorCode = String.valueOf(504);
                        }
                        errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The server's error message is appended only when it is non-empty.
                        if (!TextUtils.isEmpty(originResponse.getErrorMsg())) {
                            errorMessage += StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + originResponse.getErrorMsg();
                        }
                        postLoadFailure(errorCode, errorMessage);
                        return;
                    }
                    KuaiShouS2SBiddingBean.AdBids adBids = bidsList.get(0);
                    String winUrl = adBids.getWinNoticeUrl();
                    long ecpm= adBids.getEcpm();
                    if (!TextUtils.isEmpty(winUrl)){
                        // The raw ecpm is substituted, not the divided value: an ecpm of 1250 goes
                        // into the URL as "1250".
                        winUrl=winUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                    }
                    try {
                        // Only the first bid is replaced, with bidEcpm set to its ecpm and the
                        // substituted win URL, so the stored response agrees with the price
                        // reported below.
                        KuaiShouS2SBiddingBean.KsOriginResponse updatedResponse = originResponse.toBuilder()
                                .setAdBids(0, originResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winUrl).build()).build();
                        bidResponse = JsonFormat.printToString(updatedResponse);
                        // Converts the integer ecpm to the price passed to reportPrice by dividing
                        // by 100: 1250 becomes 12.5.
                        double ecpm2 = (double) adBids.getEcpm() / 100f;
                        reportPrice(bidResponse,ecpm2,winUrl,adBids.getLossNoticeUrl());

                    } catch (Exception e) {
                        String errorCode;
                        if (originResponse.getResult() != 1) {
                            errorCode = String.valueOf(originResponse.getResult());
                        } else {
                            errorCode = String.valueOf(504);
                        }
                        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(originResponse.getErrorMsg())) {
                            errorMessage += StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + originResponse.getErrorMsg();
                        }
                        postLoadFailure(errorCode, errorMessage);
                    }
                }
            });
        } else {
            loadNonBidding();
        }
    }

    protected void runWhenSdkReady(Runnable runnable) {
        // Without a load manager the runnable is skipped; the chain moves to the next loader and a
        // failure stat is recorded instead.
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        runnable.run();
    }



    //=====================竞胜价相关=======================
    /**
     * 竞胜回传
     */
    @Override
    protected void sendPriceReport() {
        // Sends nothing unless a win notice URL was set.
        if (winNoticeUrl != null) {
            AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpmByProperty());
            // Two placeholders are filled: one with this loader's ecpm and one with secondPrice.
            String winUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpmByProperty())).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(secondPrice));
            AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + winUrl);
            // The request's result is only logged and does not affect the load.
            RequestBuilder2.builder(AdContextProvider.getContext())
                    .url(winUrl)
                    .success(response -> onWinReportResponse(response))
                    .fail(error -> onWinReportError(error)).build().request();
        }
    }

    private void onWinReportResponse(String response){
        AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onWinReportError(VolleyError error){
        AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 竞败回传
     */
    @Override
    protected void sendLossReport() {
        if (lossNoticeUrl != null) {
            // The winner's source type decides the kind code, and for kind 2 it also decides the
            // loss reason.
            String sourceType = winnerLoader.getSource().getSourceType();
            int sourceKind = 1;
            if (!sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sourceKind = 2;
            }
            String lossReason = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Three specific winner types each get their own reason, and any other type gets a
            // default; kind 1 keeps the initial reason.
            if (sourceKind == SOURCE_KIND_TWO) {
                if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lossReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lossReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lossReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    lossReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // Fills in three placeholders: the winner's ecpm, the kind code and the chosen reason.
            String lossUrl = lossNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winnerEcpm))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(sourceKind))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), lossReason);
            AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNoticeUrl);
            AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossUrl);
            RequestBuilder2.builder(AdContextProvider.getContext())
                    .url(lossUrl)
                    .success(response -> onReportResponse(response))
                    .fail(error -> onReportError(error)).build().request();
        }
    }

    private void onReportResponse(String response){
        AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onReportError(VolleyError error){
        AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public boolean isSupportCalculateECPM() {
        // ECPM can be calculated only for bidding loads, since only they receive a bid price.
        return isBiddingMode();
    }

    private void postLoadFailure(String errorCode, String errorMsg) {
        // Failure handling is posted to the UI thread, whichever thread reported the failure.
        ThreadHelper.runOnUiThread(() -> {
            handleLoadFailure(errorCode, errorMsg);
        });
    }

    private void handleLoadFailure(String code, String msg) {
        // Once the load has timed out, a late failure triggers no fallback, stat or loss report.
        if (isTimeOut) {
            return;
        }
        // Hands off to the next loader first, then records the code and message and sends the loss
        // notice.
        loadNext();
        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        sendLossReport();
    }

    protected KsScene.Builder createSceneBuilder(){
        // positionId must be numeric: Long.parseLong throws NumberFormatException otherwise.
        KsScene.Builder builder=   new KsScene.Builder(Long.parseLong(positionId));
        Map<String,String> extraData = new HashMap<>();
        // Two reward-callback values are attached under fixed keys, built from
        // makeRewardCallbackUserid and makeRewardCallbackExtraData.
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                , makeRewardCallbackUserid());
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                , makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(extraData);
        // When requestBidToken builds a scene before any bid has arrived, bidResponse is still
        // null and nothing is attached.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    /**
     * 多方竞价请求token
     */
    private String requestBidToken(){
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        // Builds a fresh scene for the token, so the token carries the same reward-callback data
        // as the later load.
        return KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
    }

    @Override
    protected void setAdvertisersEvent() {
        AdInfo info;
        try {
            // The cast throws if the advertiser object is not an AdInfo; the error is logged and
            // no statistics are filled.
            info = (AdInfo) getAdvertisersInformation();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLogger.logError(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (info != null && info.adBaseInfo != null) {
            // With an app name, the app name, developer and package are recorded; without one, the
            // product name stands in as the app name.
            if (!TextUtils.isEmpty(info.adBaseInfo.appName)) {
                mStatisticsAdBean.setAdAppName(info.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(info.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(info.adBaseInfo.appPackageName);
            } else {
                mStatisticsAdBean.setAdAppName(info.adBaseInfo.productName);
            }
            // The description is set whenever adBaseInfo exists, whichever branch ran above.
            mStatisticsAdBean.setAdDesc(info.adBaseInfo.adDescription);
        }
    }
    /**
     * 加载参数中的请求id
     */
    protected void applyPlacementRequestId(Map<String, Object> adsLibKeyValueMap){
        // A null map or a missing key leaves the placement request id unchanged; any other value
        // is stored through toString.
        if(adsLibKeyValueMap != null){
            Object requestId = adsLibKeyValueMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(requestId != null){
                mStatisticsAdBean.setPlacementRequestId(requestId.toString());
            }
        }
    }
}
