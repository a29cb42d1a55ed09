/*
 * Loads an ad from a Sigmob source, either through a server-side bid or through a non-bidding
 * path, and sends the bid outcome back as win or loss notices. In bidding mode, loadAfterInit
 * requests a bid using the app id, the position id and an SDK token. The callback moves to the UI
 * thread, reads the first bid of the first seat, and either passes its parsed price to reportPrice
 * or treats the response as a loss. A loss, or a failed request, moves on to the next loader and
 * calls sendLossReport. sendPriceReport and sendLossReport fill tokens in the inherited priceUrl
 * and lossUrl with an AES-encrypted price and send one request each, while the inherited isTimeOut
 * flag stops result handling once the load has timed out.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoaderStratifyGroup;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.RequestBuilder2;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.sigmobcore.SigmobSource;
import com.sigmob.windad.WindAds;

import java.math.BigDecimal;
import java.util.List;

/**
 * Sigmob bidding 广告加载的抽象父类
 */
public abstract class SigmobBiddingAdLoader extends AdLoader {

    /**
     * Token in both notice URLs that is swapped for the encrypted price. String.replace swaps
     * every occurrence, and a URL without the token is sent unchanged.
     */
    private static final String SIGN_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Token in the loss URL that receives the loss code, which is 2 or 2000.
     */
    private static final String TIMEOUT_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Token in the loss URL that receives the code of the winning source type. It is also appended
     * to a debug log line.
     */
    private static final String SOURCE_TYPE_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Passes every argument to AdLoader unchanged. This class keeps no per-instance state of its
     * own.
     */
    public SigmobBiddingAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams adWorkParams, String adId) {
        super(context, source, position, adListener, adWorkParams, adId);
    }

    /**
     * Reads the token from the shared WindAds instance. The token is sent with each bid request
     * and is fetched only in bidding mode.
     */
    private String getSdkToken() {
        long startTime = System.currentTimeMillis();
        String sdkToken = WindAds.sharedAds().getSDKToken();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1692001316880L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkToken;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        if (isBiddingMode()) {
            // The source must be a SigmobSource, or the cast throws ClassCastException.
            // getSdkToken runs before the request is handed to BidClient.
            BidClient.getInstance().requestBid(((SigmobSource) getSource()).getAppId(), positionId, getSdkToken(), new ResponseCallback<BidResponse2>() {
                @Override
                public void onSuccess(BidResponse2 bidResponse2) {
                    long startTime = System.currentTimeMillis();
                    handleBidResponse(bidResponse2);
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1692001316880L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleBidResponse(BidResponse2 bidResponse) {
                    long startTime = System.currentTimeMillis();
                    // Processing is posted to the UI thread, so the isTimeOut check and the loader
                    // calls that follow run there.
                    ThreadHelper.runOnUiThread(() -> processBidResult(bidResponse));
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1692001316880L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void processBidResult(BidResponse2 bidResponse) {
                    long startTime = System.currentTimeMillis();
                    // A result that arrives after the timeout is dropped silently: neither a price
                    // nor a loss is reported, and loadNext is not called.
                    if (isTimeOut) {
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1692001316880L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    String bidId = bidResponse.bidId;
                    List<BidResponse2.SeatBid> seatBids = bidResponse.seatBids;
                    // Only the first seat and its first bid are used; any further bids are
                    // ignored. For seats [{bids:[{price:"12.5"},{price:"20"}]}], the price 12.5 is
                    // the one used.
                    if (seatBids != null && !seatBids.isEmpty()) {
                        List<BidResponse2.SeatBid.Bid> bids = seatBids.get(0).bids;
                        if (bids != null && !bids.isEmpty()) {
                            BidResponse2.SeatBid.Bid bid = bids.get(0);
                            String bidPriceStr = bid.price;
                            if (!TextUtils.isEmpty(bidPriceStr)) {
                                try {
                                    // The text "12.5" parses to 12.5, while "abc" throws
                                    // NumberFormatException. Because reportPrice sits inside the
                                    // same try block, an exception from it is also caught and
                                    // turns the response into a loss.
                                    Double bidPrice = Double.parseDouble(bidPriceStr);
                                    reportPrice(bidId, bidPrice, bid.winNoticeUrl, bid.lossNoticeUrl);
                                    long endTime = System.currentTimeMillis();
                                    long executionTime = endTime - startTime;
                                    if (executionTime > 1692001316880L) {
                                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    // Returning here keeps a successful bid from also reaching
                                    // reportLoss below.
                                    return;
                                } catch (Exception e) {
                                    // 价格解析失败时按无出价处理
                                }
                            }
                        }
                    }
                    // Reached when the seat list or bid list is null or empty, the price is empty,
                    // or parsing fails. noBidReason becomes the loss code and may be null; string
                    // concatenation later prints a null code as "null".
                    reportLoss(bidResponse.noBidReason, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1692001316880L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void reportLoss(String lossCode, String lossMsg) {
                    long startTime = System.currentTimeMillis();
                    // Posts the failure handling through ThreadHelper.runOnUiThread. This path
                    // serves both the no-bid case and request errors.
                    ThreadHelper.runOnUiThread(() -> handleBidFailure(lossCode, lossMsg));
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1692001316880L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void handleBidFailure(String reasonCode, String reasonMsg) {
                    long startTime = System.currentTimeMillis();
                    // The timeout flag is checked again here, because it may have changed between
                    // posting and running.
                    if (isTimeOut) {
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1692001316880L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // The next loader is started first, so the chain keeps going. A failure stat
                    // is then recorded with the code and message joined by a separator, and the
                    // loss notice is sent.
                    loadNext();
                    loadFailStat(reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + reasonMsg);
                    sendLossReport();
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1692001316880L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    long startTime = System.currentTimeMillis();
                    // Request errors use the fixed code "504" together with the error message, and
                    // then follow the same loss path as a no-bid response.
                    reportLoss(String.valueOf(504), errorMessage);
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1692001316880L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // The non-bidding path sends no bid request and fetches no SDK token.
            loadNonBidding();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1692001316880L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void sendPriceReport() {
        long startTime = System.currentTimeMillis();
        if (priceUrl != null && isBiddingMode()) {
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String price = BigDecimal.valueOf(getEcpmByProperty() * 100.0).toString();
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // The price text is encrypted with the source's Sigmob app key as the key.
            String priceEncrypt = AesCipher.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), price);
            // priceUrl is overwritten with the filled-in URL. A later call therefore finds the
            // token already replaced and sends the stored URL as it is.
            priceUrl = priceUrl.replace(SIGN_PLACEHOLDER, priceEncrypt);
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + priceUrl);
            ((RequestBuilder2) RequestBuilder2.newBuilder(AdContextProvider.getContext())
                    .url(priceUrl)
                    .success((Response.Listener<String>) response -> onPriceReportSuccess(response))
                    .fail((Response.ErrorListener) error -> onPriceReportError(error))
                    .build()).request();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1692001316880L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A successful response is only logged; no loader state changes.
     */
    private void onPriceReportSuccess(String response) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1692001316880L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A failed price report is only logged and is not retried.
     */
    private void onPriceReportError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1692001316880L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void sendLossReport() {
        long startTime = System.currentTimeMillis();
        if (lossUrl != null && isBiddingMode()) {
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoaderStratifyGroup parentStratifyGroup = getParentAdLoaderStratifyGroup();
            // The default loss code is 2. It becomes 2000 when either the parent stratify group
            // has timed out or this loader's isTimeOut is set.
            int lossCode = 2;
            if ((parentStratifyGroup != null && parentStratifyGroup.hasTimedOut()) || isTimeOut) {
                lossCode = 2000;
            }
            // The code 10001 is kept when biddingLoader is null, or when its source type matches
            // none of the six cases below.
            int sourceTypeCode = 10001;
            if (biddingLoader != null) {
                String ecpmSourceType = biddingLoader.getSource().getSourceType();
                // 按胜出广告源类型换算上报码
                int sourceIndex = -1;
                // The hash picks a candidate case and equals confirms it. A different string with
                // the same hash leaves the index at -1, and a null source type throws
                // NullPointerException on hashCode.
                switch (ecpmSourceType.hashCode()) {
                    case -1818601297:
                        if (ecpmSourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 5;
                        }
                        break;
                    case -660666483:
                        if (ecpmSourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 4;
                        }
                        break;
                    case 67034:
                        if (ecpmSourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 0;
                        }
                        break;
                    case 70423:
                        if (ecpmSourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 1;
                        }
                        break;
                    case 93498907:
                        if (ecpmSourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 2;
                        }
                        break;
                    case 1202078029:
                        if (ecpmSourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 3;
                        }
                }
                // The index maps to a report code as follows: 0→2, 1→3, 2→5, 3→4, 4→6 and 5→1. For
                // example, a match in the case that sets index 3 reports 4.
                if (sourceIndex == 0) {
                    sourceTypeCode = 2;
                } else if (sourceIndex == 1) {
                    sourceTypeCode = 3;
                } else if (sourceIndex == 2) {
                    sourceTypeCode = 5;
                } else if (sourceIndex == 3) {
                    sourceTypeCode = 4;
                } else if (sourceIndex == 4) {
                    sourceTypeCode = 6;
                } else if (sourceIndex == 5) {
                    sourceTypeCode = 1;
                }
            }
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + lossCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + SOURCE_TYPE_PLACEHOLDER + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTypeCode);
            // The inherited lossPrice is sent as its decimal integer text. Unlike the win price,
            // it is not multiplied by 100 here.
            int lossPriceValue = lossPrice;
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossPriceValue);
            String priceEncrypt = AesCipher.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), String.valueOf(lossPriceValue));
            // The three tokens are replaced in order: price, then loss code, then source-type
            // code. lossUrl is overwritten with the result, just as priceUrl is.
            lossUrl = lossUrl.replace(SIGN_PLACEHOLDER, priceEncrypt).replace(TIMEOUT_PLACEHOLDER, String.valueOf(lossCode)).replace(SOURCE_TYPE_PLACEHOLDER, String.valueOf(sourceTypeCode));
            AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + lossUrl);
            ((RequestBuilder2) RequestBuilder2.newBuilder(AdContextProvider.getContext())
                    .url(lossUrl)
                    .success((Response.Listener<String>) response -> onLossReportSuccess(response))
                    .fail((Response.ErrorListener) error -> onLossReportError(error))
                    .build()).request();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1692001316880L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A successful loss notice is only logged.
     */
    private void onLossReportSuccess(String response) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1692001316880L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A failed loss notice is only logged and is not retried.
     */
    private void onLossReportError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1692001316880L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean result = isBiddingMode();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1692001316880L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
