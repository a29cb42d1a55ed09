/*
 * Runs server-to-server bidding loads for Pangle (TTAdSdk) ad slots on top of AdLoader. In bidding
 * mode, loadAfterInit asks the subclass for a bidding token and sends it to BiddingRequestClient.
 * The reply is handled on the UI thread, where the ad markup is stored and the price and the win
 * and loss notice URL lists go to reportPrice; outside bidding mode, loadNonBidding takes over.
 * createAdSlot later turns adMarkup, the prime-rit settings and the screen or splash container
 * size into the AdSlot that subclasses load. Win, loss and no-ad notices are sent as one HTTP
 * request per URL in the JSON arrays held in winNoticeUrl and lossNoticeUrl, and load failures go
 * through postLoadFailure, which drops them once isTimeOut is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.RequestBuilder2;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class CsjBiddingLoader extends AdLoader {
    /**
     * Markup from the bidding response, assigned in handleResponse. applyBidPrice rewrites a price
     * placeholder in it, and createAdSlot passes it to AdSlot.Builder.withBid only when it is
     * non-empty.
     */
    protected String adMarkup;
    /**
     * When true, createAdSlot calls supportRenderControl on the builder; nothing in this class
     * sets it, so it stays false unless a subclass writes it.
     */
    protected boolean renderControl;
    /** Prime code id and load sequence of the slot, sent when the prime-rit switch is on. */
    protected String targetCSJPrimeId;
    protected int randomCsjSeqId;

    protected CsjBiddingLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    /**
     * Converts ecpm into the price written into the markup by dividing by 1000 and then by 100, so
     * an ecpm of 250000 gives 250.0 and then 2.5. With price scaling off, every occurrence of a
     * placeholder in adMarkup is replaced by that value, so adMarkup must be non-null on this
     * path. With scaling on, the markup is left unchanged and only a log line is written. The base
     * implementation runs afterwards in both cases.
     */
    @Override
    protected void applyBidPrice() {
        long durationMethod = System.currentTimeMillis();
        double price = ((ecpm / 1000.0) / 100);
        if (!LoaderConfig.getInstance().isPriceScaleEnabled()) {
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSceneAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSceneAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.applyBidPrice();
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from the full app screen size, pixels for the image size and px2dp for the express
     * size, and asks for one ad with deep links enabled and orientation 1. User id and media extra
     * come from the reward callback helpers. configureSlotBuilder runs before the render-control
     * and bid steps, so an override there sees the base settings already applied.
     */
    protected AdSlot createAdSlot() {
        long durationMethod = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder acceptedSize = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(screenWidth, screenHeight).setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
        acceptedSize.setUserID(makeRewardCallbackUserid()).setMediaExtra(makeRewardCallbackExtraData()).setOrientation(1);
        configureSlotBuilder(acceptedSize);
        if (renderControl) {
            acceptedSize.supportRenderControl();
        }
        // The bid markup is attached only after a successful bidding response; in a non-bidding
        // load adMarkup is usually empty, and the slot is built without withBid.
        if (!TextUtils.isEmpty(adMarkup)) {
            acceptedSize.withBid(adMarkup);
        }
        // For splash ads the measured size of the banner container replaces the screen size. As an
        // example, a 1080x600 px container at density 3 gives an image size of 1080x600 and an
        // express size of 360x200 dp.
        if (getAdSourceType() == AdSourceType.SPLASH && params != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                // A container that has not been laid out yet reports 0 for width or height, so the
                // screen size is set again instead of a zero size.
                if (width <= 0 || height <= 0) {
                    acceptedSize.setImageAcceptedSize(screenWidth, screenHeight);
                    acceptedSize.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                } else {
                    acceptedSize.setImageAcceptedSize(width, height);
                    acceptedSize.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                }
            }
        }
        AdSlot adSlot = acceptedSize.build();
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * With the prime-rit switch on, the slot gets targetCSJPrimeId and randomCsjSeqId; with it
     * off, only a log line is written and the builder is unchanged. A subclass overriding this
     * should call super to keep the prime-rit step.
     */
    protected void configureSlotBuilder(AdSlot.Builder builder) {
        long durationMethod = System.currentTimeMillis();
        if (LoaderConfig.getInstance().isPrimeRitEnabled()) {
            AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetCSJPrimeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + randomCsjSeqId);
            builder.setPrimeRit(targetCSJPrimeId).setAdloadSeq(randomCsjSeqId);
        } else {
            AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the Pangle ad manager for a TTAdNative bound to this loader's context; TTAdSdk must
     * already be initialised for this call.
     */
    protected TTAdNative createAdNative2() {
        long durationMethod = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adNative;
    }

    /**
     * Always reports true, so the base class treats this source as able to supply its own ECPM.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long durationMethod = System.currentTimeMillis();
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Sends the win notices, only in bidding mode and only when winNoticeUrl is set. winNoticeUrl
     * holds the JSON array string built in handleResponse from the response's win notice list.
     */
    @Override
    protected void sendPriceReport() {
        long durationMethod = System.currentTimeMillis();
        if (winNoticeUrl != null && isBiddingMode()) {
            List urlList = JSON.parseArray(winNoticeUrl, String.class);
            if (urlList != null) {
                Iterator it = urlList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    // Each URL is fired independently. Responses and errors are only logged and
                    // change no loader state, so a failed notice is not retried.
                    RequestBuilder2.create(AdContextProvider.getContext()).url((String) it.next()).setResponseListener((Response.Listener<String>) response -> logWinResponse(response)).setErrorListener((Response.ErrorListener) error -> logWinError(error)).build().execute();
                }
            }
        }
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a finished win notice; the response body is not read.
     */
    private void logWinResponse(String response) {
        long durationMethod = System.currentTimeMillis();
        AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a failed win notice; the error details are not read.
     */
    private void logWinError(VolleyError volleyError) {
        long durationMethod = System.currentTimeMillis();
        AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the loss notices in bidding mode when lossNoticeUrl is set. Each URL carries the
     * winning ecpm and a value naming the winning source type. When adInfo is set, its source and
     * that source's type must be non-null, since hashCode is called on the type.
     */
    @Override
    protected void sendLossReport() {
        long durationMethod = System.currentTimeMillis();
        if (lossNoticeUrl != null && isBiddingMode()) {
            // value reported in the loss notice for the ad source that won
            String winnerSource;
            if (adInfo != null) {
                String sourceType = adInfo.getSource().getSourceType();
                int sourceIndex = -1;
                // A string switch written as two steps: the hash picks a case and equals confirms
                // it. An unknown type or a hash collision leaves sourceIndex at -1.
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 5;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 4;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 0;
                        }
                        break;
                    case 72581929:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 1;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 2;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 3;
                        }
                        break;
                    default:
                        break;
                }
                // Each index from 0 to 5 selects its own reported value, and -1 falls through to
                // the empty string.
                if (sourceIndex == 0) {
                    winnerSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceIndex == 1) {
                    winnerSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceIndex == 2) {
                    winnerSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceIndex == 3) {
                    winnerSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceIndex == 4) {
                    winnerSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceIndex == 5) {
                    winnerSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    winnerSource = "";
                }
            } else {
                winnerSource = "";
            }
            List urlList = JSON.parseArray(lossNoticeUrl, String.class);
            if (urlList != null) {
                Iterator it = urlList.iterator();
                while (it.hasNext()) {
                    String url = (String) it.next();
                    // Makes three substitutions in order: a fixed placeholder replacement, then
                    // the winning ecpm in its String.valueOf form, then the winner source value.
                    // Each replace acts on every occurrence in the URL.
                    String lossUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winnerEcpm)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), winnerSource);
                    AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(winnerEcpm) + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSource);
                    RequestBuilder2.create(AdContextProvider.getContext()).url(lossUrl).setResponseListener((Response.Listener<String>) response -> logLossResponse(response)).setErrorListener((Response.ErrorListener) error -> logLossError(error)).build().execute();
                }
            }
        }
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a finished loss notice; the response body is ignored.
     */
    private void logLossResponse(String response) {
        long durationMethod = System.currentTimeMillis();
        AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a failed loss notice; the error is not inspected or retried.
     */
    private void logLossError(VolleyError volleyError) {
        long durationMethod = System.currentTimeMillis();
        AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        long durationMethod = System.currentTimeMillis();
        super.biddingS2sHadLoadGetNoAD();
        List urlList = JSON.parseArray(lossNoticeUrl, String.class);
        if (urlList != null) {
            Iterator it = urlList.iterator();
            while (it.hasNext()) {
                String noAdUrl = ((String) it.next()).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + noAdUrl);
                RequestBuilder2.create(AdContextProvider.getContext()).url(noAdUrl).setResponseListener((Response.Listener<String>) response -> logBiddingResponse(response)).setErrorListener((Response.ErrorListener) error -> logBiddingError(error)).build().execute();
            }
        }
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a finished no-ad notice.
     */
    private void logBiddingResponse(String response) {
        long durationMethod = System.currentTimeMillis();
        AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a failed no-ad notice.
     */
    private void logBiddingError(VolleyError volleyError) {
        long durationMethod = System.currentTimeMillis();
        AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclasses return the token sent to BiddingRequestClient. loadAfterInit calls it twice, once
     * to check it and once to send it, so it should return the same value on both calls.
     */
    protected abstract String getBiddingToken2();

    /**
     * Entry point after SDK initialisation. In bidding mode it requests a server bid, and the
     * later outcome arrives through the anonymous callback. Outside bidding mode it hands off to
     * loadNonBidding at once.
     */
    @Override
    protected void loadAfterInit() {
        long durationMethod = System.currentTimeMillis();
        if (isBiddingMode()) {
            // A missing token fails the load right away with code 504, without any network
            // request.
            if (TextUtils.isEmpty(getBiddingToken2())) {
                postLoadFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long durationMethod2 = System.currentTimeMillis();
                if (durationMethod2 - durationMethod > 1692001316896L) {
                    System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // The callback may run on whatever thread the client uses. Both outcomes are posted to
            // the UI thread, so adMarkup and the base class state are written there.
            BiddingRequestClient.getInstance().requestBidding(getBiddingToken2(), sceneAdId, positionId, new ResponseCallback() {
                @Override
                public void onSuccess(Object obj) {
                    long durationMethod = System.currentTimeMillis();
                    dispatchResponse((CSJS2SBiddingBean.Resp) obj);
                    long durationMethod2 = System.currentTimeMillis();
                    if (durationMethod2 - durationMethod > 1692001316895L) {
                        System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Posts the response to the UI thread so that handleResponse and postLoadFailure
                // run on the same thread.
                public void dispatchResponse(final CSJS2SBiddingBean.Resp resp) {
                    long durationMethod = System.currentTimeMillis();
                    ThreadHelper.runOnUiThread(() -> handleResponse(resp));
                    long durationMethod2 = System.currentTimeMillis();
                    if (durationMethod2 - durationMethod > 1692001316895L) {
                        System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long durationMethod = System.currentTimeMillis();
                    // Once the loader has timed out, a late response is dropped. No price is
                    // reported and no failure is raised, so the loader does not move on a second
                    // time.
                    if (isTimeOut) {
                        long durationMethod2 = System.currentTimeMillis();
                        if (durationMethod2 - durationMethod > 1692001316895L) {
                            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    // adMarkup is assigned before the empty check, so an empty response also
                    // clears any earlier markup.
                    adMarkup = resp.getAdm();
                    if (!TextUtils.isEmpty(adMarkup)) {
                        try {
                            // The price goes through String.valueOf and then Double.parseDouble,
                            // so a price of 1.5 becomes "1.5" and then 1.5. The notice lists are
                            // stored as JSON strings that sendPriceReport and sendLossReport parse
                            // again. If anything here throws, the exception is swallowed and
                            // control falls through to the failure path below.
                            reportPrice(adMarkup, Double.parseDouble(String.valueOf(resp.getPrice())), JSON.toJSONString(resp.getWinNoticeUrlList()), JSON.toJSONString(resp.getLossNoticeUrlList()));
                            long durationMethod3 = System.currentTimeMillis();
                            if (durationMethod3 - durationMethod > 1692001316895L) {
                                System.out.println(durationMethod3 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            return;
                        } catch (Exception ignored) {
                        }
                    }
                    // Reached when the markup is empty or reporting threw. The response status
                    // code is passed on, with a default message when desc is empty.
                    String statusCode = String.valueOf(resp.getStatusCode());
                    String desc = resp.getDesc();
                    postLoadFailure(statusCode, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                    long durationMethod4 = System.currentTimeMillis();
                    if (durationMethod4 - durationMethod > 1692001316895L) {
                        System.out.println(durationMethod4 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long durationMethod = System.currentTimeMillis();
                    postLoadFailure(String.valueOf(504), message);
                    long durationMethod2 = System.currentTimeMillis();
                    if (durationMethod2 - durationMethod > 1692001316895L) {
                        System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Without bidding, no token or bid request is used and adMarkup is left as it is.
            loadNonBidding();
        }
        long durationMethod3 = System.currentTimeMillis();
        if (durationMethod3 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod3 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the failure to the UI thread so it is handled in order with handleResponse.
     */
    private void postLoadFailure(final String code, final String message) {
        long durationMethod = System.currentTimeMillis();
        ThreadHelper.runOnUiThread(() -> onLoadFailure(code, message));
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing after a timeout. Otherwise it first starts the next source with loadNext, then
     * records the code and message joined by a fixed separator. Last, it sends the loss notices,
     * which go out only in bidding mode with lossNoticeUrl set.
     */
    private void onLoadFailure(String code, String message) {
        long durationMethod = System.currentTimeMillis();
        if (isTimeOut) {
            long durationMethod2 = System.currentTimeMillis();
            if (durationMethod2 - durationMethod > 1692001316896L) {
                System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        loadNext();
        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        sendLossReport();
        long durationMethod3 = System.currentTimeMillis();
        if (durationMethod3 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod3 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies two request ids from the given map into mStatisticsAdBean. Only String values are
     * stored; absent or non-String entries leave the bean field unchanged, and a null map does
     * nothing beyond the timing check.
     */
    protected void setStatisticsIds(Map<String, Object> map) {
        long durationMethod = System.currentTimeMillis();
        if (map != null) {
            Object placementRequestId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object csjRequestId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementRequestId);
            AppLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + csjRequestId);
            if (placementRequestId instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) placementRequestId);
            }
            if (csjRequestId instanceof String) {
                mStatisticsAdBean.setCsjRequestId((String) csjRequestId);
            }
        }
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the advertiser fields of mStatisticsAdBean. getAdvertisersInformation must return a
     * JSONObject. When it holds the expected key, that key's string value is parsed as a nested
     * JSON object, and two top-level fields are copied into it. The finally block then reads five
     * fields from the result.
     */
    @Override
    protected void setAdvertisersEvent() {
        long durationMethod = System.currentTimeMillis();
        JSONObject adDetails = null;
        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation == null || !advertisersInformation.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                adDetails = null;
            } else {
                // A value that is not valid JSON makes the constructor throw, so adDetails stays
                // null and the catch branch runs instead.
                adDetails = new JSONObject(advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                adDetails.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adDetails.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            AppLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdObject() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdObject().getClass().getName());
            }
        } finally {
            // Each field is set through optString with a null default, so keys missing from the
            // nested object become null in the statistics bean.
            if (adDetails != null) {
                mStatisticsAdBean.setAdAppName(adDetails.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppDeveloperName(adDetails.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppPackageName(adDetails.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdDesc(adDetails.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdTitle(adDetails.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            long durationMethod2 = System.currentTimeMillis();
            if (durationMethod2 - durationMethod > 1692001316896L) {
                System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The base returns null, so setAdvertisersEvent records no class name on failure unless a
     * subclass returns its loaded ad here.
     */
    protected Object getAdObject() {
        long durationMethod = System.currentTimeMillis();
        long durationMethod2 = System.currentTimeMillis();
        if (durationMethod2 - durationMethod > 1692001316896L) {
            System.out.println(durationMethod2 - durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        return null;
    }
}
