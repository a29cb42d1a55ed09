/*
 * Shared base for loaders backed by a GDTSource, adding bid handling on top of AdLoader.
 * loadAfterInit picks the path. With property FIVE and biddingMode ONE it runs a server-to-server
 * bid: it gets a buyer id, asks GdtBidRequester for a bid, and on the UI thread either records the
 * price through reportPrice or moves on with loadNext. Every other case calls loadNonBidding.
 * Prices flow from reportPrice into bidEcpm and from setCurADSourceEcpmPrice into bidPrice, and
 * bidPrice and the loss price are then written into the notify URLs sent by sendPriceReport and
 * sendTrackingRequest. This class calls the subclass hooks onBiddingWin and notifyBidResult only
 * when bidding is on and the mode is not S2S.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.RequestBuilder2;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * getGdtAppId casts getSource() to GDTSource without a check, so the S2S path in a subclass needs
 * a GDTSource; any other source throws ClassCastException there.
 */
public abstract class AdLoaderBase extends AdLoader {

    /**
     * Read once from the LoaderConfig singleton when the instance is built. Constants.ONE selects
     * server-to-server bidding; any other value takes the client-side or non-bidding path. Later
     * config changes do not reach an existing loader.
     */
    protected final int biddingMode = LoaderConfig.getInstance().getBiddingMode();
    //通知链接中被替换的宏
    private static final String PRICE_MACRO = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * sendTrackingRequest fills SOURCE_MACRO, CODE_MACRO and PRICE_MACRO with the winning source,
     * the reason code and the price. sendPriceReport replaces only PRICE_MACRO.
     */
    private static final String SOURCE_MACRO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CODE_MACRO = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null when neither the context nor the activity stack yields an Activity;
     * isSupportCache then reports false.
     */
    protected Activity activity;
    /** The price (cents) the ad goes at: its eCPM; the server-side bid's price (yuan), null without a bid. */
    protected int bidPrice;
    protected Double bidEcpm;
    protected boolean loadSucceed;


    /**
     * Passes every argument to AdLoader unchanged, then resolves an Activity from the context.
     * When the context gives none, for example an application context, it falls back to the
     * activity currently on top.
     */
    public AdLoaderBase(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            //如果activity不为空，才能调用接口缓存广点通优量汇
            activity = ActivityUtils.getTopActivity();
        }

    }

    /**
     * True only for bidding mode ONE. biddingECPMWin and biddingECPMLoss use it to skip the
     * client-side hooks in S2S mode, where results are reported through the notify URLs instead.
     */
    protected boolean isBiddingModeS2s() {
        return biddingMode == Constants.ONE;
    }

    /**
     * Runs after super.biddingECPMWin when this loader wins a bidding round that is not S2S.
     */
    protected abstract void onBiddingWin();

    /**
     * Reports a non-S2S loss. The string is one of two values, chosen by whether the winner's
     * source type matches a fixed type, and the int is lossPrice.
     */
    protected abstract void notifyBidResult(String str, int i);

    /**
     * Only property FIVE with biddingMode ONE takes the S2S branch. Every other combination clears
     * biddingToken and bidEcpm, so an earlier bid's token or price is not reused, and then loads
     * normally.
     */
    @Override
    protected void loadAfterInit() {
        String buyerId = null;
        if (property == Constants.FIVE) {
            if (biddingMode == Constants.ONE) {
                //s2s
                buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                } else {
                    // Both callback outcomes are handed to ThreadHelper.runOnUiThread before they
                    // touch loader state such as isTimeOut.
                    GdtBidRequester.getInstance().requestBid(getGdtAppId(), positionId, buyerId, new ResponseCallback<GDTS2SBiddingBean.Resp>() {
                        @Override
                        public void onSuccess(final GDTS2SBiddingBean.Resp resp) {
                            ThreadHelper.runOnUiThread(() -> {
                                handleBidResponse(resp);
                            });

                        }

                        private void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
                            // A response that arrives after the timeout is dropped, so a late bid
                            // neither reports a price nor starts another load.
                            if (isTimeOut) {
                                return;
                            }

                            String token = resp.getToken();
                            double price = 0;
                            String url_notify = null;
                            String url_nurl = null;
                            boolean bid_success = false;
                            // Only the first bid of the first seat is read; any other seats or
                            // bids are ignored. An empty seat list or bid list leaves bid_success
                            // false and leads into the failure branch.
                            List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                            if (!seatbidList.isEmpty()) {
                                GDTS2SBiddingBean.SeatBid seatBid = seatbidList.get(0);
                                List<GDTS2SBiddingBean.Bid> bidList = seatBid.getBidList();
                                if (!bidList.isEmpty()) {
                                    GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                    Object o = bid.getPrice();
                                    if (String.valueOf(o) != null) {
                                        try {
                                            // The bid price is divided by 100, so 1250 becomes
                                            // 12.5. nurl is passed on as the win URL and lurl as
                                            // the loss URL.
                                            price = bid.getPrice() / 100.0;
                                            url_notify = bid.getNurl();
                                            url_nurl = bid.getLurl();
                                            bid_success = true;
                                            // bid_success is set to true before this call. If
                                            // reportPrice throws, the catch resets the flag and
                                            // the response is handled as a failed bid.
                                            AdLoaderBase.this.reportPrice(token, price, url_notify, url_nurl);
                                        } catch (Exception e) {
                                            bid_success = false;
                                        }

                                    }
                                }
                            }

                            if (!bid_success) {
                                //竞价失败
                                String errorCode = String.valueOf(504);
                                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!TextUtils.isEmpty(resp.getNbr())) {
                                    errorCode = resp.getNbr();

                                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                }
                                postBidFailure(errorCode, errorMsg);
                            }
                        }

                        @Override
                        public void onError(String str) {
                            // Transport errors reuse code 504, with the error text as the message,
                            // and take the same UI-thread failure path as a rejected bid.
                            postBidFailure(String.valueOf(504), str);
                        }

                        private void postBidFailure(String str, String err) {
                            ThreadHelper.runOnUiThread(() -> {
                                handleBidFailure(str, err);
                            });
                        }

                        private void handleBidFailure(String str, String err) {
                            if (isTimeOut) {
                                return;
                            }

                            // After the timeout check, the next loader starts and the failure is
                            // logged. Then a loss notice is sent with an empty source, price 0 and
                            // reason FOUR; the zero price leaves the price macro empty.
                            loadNext();
                            loadFailStat(str + StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                            sendTrackingRequest("", 0, Constants.FOUR);
                        }
                    });
                }

            } else {
                // Client-side bidding: any token or price from an earlier S2S attempt is cleared
                // before the normal load.
                biddingToken = null;
                bidEcpm = null;
                loadNonBidding();
            }
        } else {
            biddingToken = null;
            bidEcpm = null;
            loadNonBidding();
        }
    }


    /**
     * Sets the eCPM from whichever price applies. In S2S mode it uses the stored bidEcpm, and
     * skips while that is null. In other bidding modes it uses the int price divided by 100: 1250
     * gives 12.5, and -1 sets nothing. Outside property FIVE it parses winnurl as a number. Each
     * branch that sets a value also updates bidPrice through the override below.
     */
    protected void applyBidPrice(int price, String winnurl) {
        if (property == Constants.FIVE) {
            if (biddingMode == Constants.ONE) {
                //S2S

                if (bidEcpm != null) setCurADSourceEcpmPrice(bidEcpm);

            } else {
                if (price == -1) {
                } else {
                    setCurADSourceEcpmPrice((double) price / 100);
                }
            }
        } else {
            try {
                // A null or non-numeric winnurl throws here and is swallowed, so the eCPM stays
                // unchanged.
                setCurADSourceEcpmPrice(Double.valueOf(winnurl));
            } catch (Exception exception) {
            }
        }

    }

    @Override
    protected AdSourceType getAdSourceType() {
        return super.getAdSourceType();
    }

    /**
     * Supplies the app id for the S2S bid request; it throws ClassCastException if the source is
     * not a GDTSource.
     */
    public String getGdtAppId() {
        return ((GDTSource) getSource()).getAppId();
    }

    /**
     * Tied to the constructor's lookup: caching is offered only when an Activity was found there.
     */
    @Override
    public boolean isSupportCache() {
        return activity != null;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender iNativeAdRender) {
        return new NativeAdContainerWrapper(iNativeAdRender);
    }

    protected IInteractionAdRender wrapperRender(IInteractionAdRender iInteractionAdRender) {
        return new InteractionAdRenderWrapper(iInteractionAdRender);
    }


    /**
     * Builds a RewardVideoAD for position id str, choosing the constructor by whether a mute
     * setting and str2 are present. mutedConfig 0 means no setting, 1 yields false and any other
     * value yields true for the flag. For example, mutedConfig 2 with a non-empty str2 uses the
     * five-argument constructor with true; with str2 but no setting, true is passed.
     */
    protected RewardVideoAD createRewardVideoAd(Context context, String str, RewardVideoADListener rewardVideoADListener, String str2) {
        RewardVideoAD innerRewardVideoAD;
        Boolean isMute = null;
        if (mutedConfig != 0) {
            isMute = (mutedConfig == 1) ? false : true;
        }

        if (TextUtils.isEmpty(str2)) {
            if (isMute == null) {
                innerRewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener);
            } else {
                innerRewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener, isMute);
            }
        } else {
            if (isMute != null) {
                innerRewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener, isMute, str2);

            } else {
                innerRewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener, true, str2);
            }
        }

        //设置透传信息
        innerRewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions
                .Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build());

        return innerRewardVideoAD;
    }

    /**
     * Copies a request id from the map into the statistics bean. A null map, a missing key or a
     * non-String value leaves the bean unchanged.
     */
    protected void applyPlacementRequestId(Map<String, Object> map) {
        if (map != null) {
            Object obj_requestId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj_requestId instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) obj_requestId);
            }
        }
    }


    /**
     * Gathers advertiser details in a temporary JSONObject. Three fields come straight from the
     * advertiser info and two from a nested JSON string inside it. A failure, such as the nested
     * string not being valid JSON or the info not being a JSONObject, is logged. The finally block
     * still copies the fields already stored, because jsonObject exists before the nested parse.
     */
    @Override
    protected void setAdvertisersEvent() {
        JSONObject jsonObject = null;
        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null) {
                jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                JSONObject extInfoMap = new JSONObject(advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extInfoMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extInfoMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            th.printStackTrace();
            AppLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            if (jsonObject != null) {
                this.mStatisticsAdBean.setAdAppName(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdAppDeveloperName(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdAppPackageName(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdDesc(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdTitle(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    /**
     * super runs first; the subclass hook fires only for client-side bidding.
     */
    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        super.biddingECPMWin(adLoader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            onBiddingWin();
        }
    }

    /**
     * super runs first, then a client-side loss is passed to notifyBidResult with lossPrice.
     */
    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            notifyBidResult(adLoader.getSource().getSourceType().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), lossPrice);
        }
    }

    /**
     * Acts only with a priceUrl, property FIVE and biddingMode 1. The price macro becomes
     * bidPrice, or an empty string when bidPrice is 0, so bidPrice 1250 puts 1250 into the URL.
     * priceUrl itself is overwritten with the filled URL.
     */
    @Override
    protected void sendPriceReport() {
        if (priceUrl != null && property == Constants.FIVE) {
            if (biddingMode == 1) {
                priceUrl = priceUrl.replace(PRICE_MACRO, bidPrice == 0 ? "" : String.valueOf(bidPrice));
                RequestBuilder2.builder(com.telmeno.core.adcore.core.j.j()).url(priceUrl).success((Response.Listener<String>) (str) -> logBidSuccess(str)).fail((Response.ErrorListener) (volleyError) -> logBidError(volleyError)).build().request();
            }

        }
    }

    /**
     * The success and error handlers only log; neither the response body nor the error is
     * inspected.
     */
    private void logBidSuccess(String str) {
        AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logBidError(VolleyError volleyError) {
        AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void sendLossReport() {
        // Reports the loss to the winning biddingLoader. Its source type goes through
        // SourceTypeMapper and is sent with lossPrice and reason code 1.
        sendTrackingRequest(SourceTypeMapper.map(biddingLoader.getSource().getSourceType()), lossPrice, 1);
    }

    /**
     * Acts only when lossUrl is set, property is FIVE and biddingMode is 1. It fills the price,
     * source and code macros and sends the URL through RequestBuilder2, logging it first. For
     * example, ("x", 800, 1) writes 800, x and 1 into the URL, while a price of 0 leaves the price
     * empty. lossUrl is replaced by the filled URL.
     */
    protected void sendTrackingRequest(String str, int i, int i2) {
        if (lossUrl != null && property == Constants.FIVE && biddingMode == 1) {
            lossUrl = lossUrl.replace(PRICE_MACRO, i == 0 ? "" : String.valueOf(i)).replace(SOURCE_MACRO, str).replace(CODE_MACRO, String.valueOf(i2));
            AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossUrl);
            RequestBuilder2.builder(com.telmeno.core.adcore.core.j.j()).url(lossUrl).success((Response.Listener<String>) (response) -> logTrackingSuccess(response)).fail((Response.ErrorListener) (errorrespose) -> logTrackingError(errorrespose)).build().request();

        }
    }

    /**
     * Like the price report handlers, these only log the outcome.
     */
    private void logTrackingSuccess(String str) {
        AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logTrackingError(VolleyError volleyError) {
        AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Stores the S2S price in bidEcpm before the superclass handles the token and URLs, so
     * applyBidPrice can use it later in S2S mode.
     */
    @Override
    protected void reportPrice(String token, double price, String winUrl, String lossUrlOfBid) {
        bidEcpm = price;
        super.reportPrice(token, price, winUrl, lossUrlOfBid);
    }

    /**
     * Keeps bidPrice in step with every eCPM set here. The price is multiplied by 100 and rounded:
     * 12.5 gives 1250, and 0.125 gives 13 because Math.round rounds halves up. sendPriceReport
     * then writes that value into the URL.
     */
    @Override
    public void setCurADSourceEcpmPrice(double price) {
        super.setCurADSourceEcpmPrice(price);
        bidPrice = (int) Math.round(price * 100);
    }

    /**
     * Listeners that implement IAdListener2 get the code and message in an ErrorInfo. A plain
     * IAdListener gets the no-argument callback, and a null listener is skipped.
     */
    protected void notifyShowFailed(int i, String str) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(i, str));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    /**
     * Small ints compared against property, biddingMode and reason codes. In this class, property
     * FIVE gates all bid handling and biddingMode ONE selects S2S.
     */
    public interface Constants {
        int FIVE = 5;
        int FOUR = 4;
        int MINUS_ONE = -1;
        int ONE = 1;
        int THREE = 3;
        int TWO = 2;
    }

}
