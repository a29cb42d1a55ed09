package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdLayFactory;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import unnamed.AbstractAdPresenter;

/**
 * One network slot of an ad position: loads the network's ad, shows it, and reports back
 * through the IAdListener it was made with. A failed load hands on to the next slot ({@link #loadNext()}).
 */
public abstract class AdLoader {
    /** How a loader tells its worker that it gave up and the next slot should try. */
    public interface Chain {
        void onLoaderFailed(AdLoader loader, String message);
    }

    protected static final String AD_LOG_TAG = "AdLoader";

    protected final Context context;
    protected final Application application;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected final AdWorkerParams params;
    protected IAdListener adListener;
    protected final String sceneAdId;
    protected final String positionId;
    protected final StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    protected boolean isTimeOut;
    /** The loader that won the position, once one did. */
    protected AdLoader adInfo;
    protected double ecpm;
    /** The native (self-render) ad a feed loader delivered. */
    protected AbstractAdPresenter<?> nativeAdData;
    /** Template style the native ad is rendered with. */
    protected int adStyle;
    /** Bidding state of the slot (5: a bidding slot, its price comes with the ad). */
    protected int property;
    protected int positionType;

    private final AdSource source;
    private Chain chain;
    private boolean nextCalled;
    private boolean loaded;
    private boolean destroyed;
    private String lastError;
    private String showError;

    protected AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                       IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.application = AdContextProvider.getApplication();
        this.source = adSource;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.positionId = positionConfigItem != null ? positionConfigItem.getAdId() : null;
        if (positionConfigItem != null) {
            this.ecpm = positionConfigItem.getEcpm();
            this.adStyle = positionConfigItem.getAdStyle();
            this.positionType = positionConfigItem.getAdPositionType();
            this.property = positionConfigItem.isBidding() ? 5 : 0;
            mStatisticsAdBean.setPlacementId(positionId);
            mStatisticsAdBean.setAdPositionType(positionConfigItem.getAdPositionType());
        }
        mStatisticsAdBean.setAdPosId(sceneAdId);
        if (adSource != null) {
            mStatisticsAdBean.setSourceId(adSource.getSourceType());
        }
    }

    public void setChain(Chain chain) {
        this.chain = chain;
    }

    /** Starts the network load. */
    public void load() {
        nextCalled = false;
        try {
            loadAfterInit();
        } catch (Throwable e) {
            loadFailStat(String.valueOf(e));
            loadNext();
        }
    }

    /** The network load; by default the loader's own ad load. */
    protected void loadAfterInit() {
        loadAd();
    }

    /** Shows the loaded ad. */
    public void show(Activity activity) {
        mStatisticsAdBean.setIsShowWithView(params != null && params.getBannerContainer() != null);
        doShow(activity);
    }

    protected void doShow(Activity activity) {
    }

    /** The worker marks the loader that delivered. */
    public void markLoaded() {
        loaded = true;
        adInfo = this;
        setAdvertisersEvent();
        sendPriceReport();
    }

    public boolean isLoaded() {
        return loaded && !destroyed;
    }

    /** Gives the position to the next slot of the waterfall (once). */
    protected void loadNext() {
        if (nextCalled || destroyed) {
            return;
        }
        nextCalled = true;
        if (biddingResponse != null) {
            biddingS2sHadLoadGetNoAD();
        }
        if (chain != null) {
            chain.onLoaderFailed(this, lastError);
        } else if (adListener != null) {
            adListener.onAdFailed(lastError);
        }
    }

    protected void loadFailStat(String message) {
        lastError = message;
        mStatisticsAdBean.setLoadError(message);
    }

    protected void loadFailStat(int code, String message) {
        loadFailStat(code + "-" + message);
    }

    protected void showFailStat(String message) {
        showError = message;
        mStatisticsAdBean.setShowError(message);
    }

    public String getLastError() {
        return lastError;
    }

    public String getShowError() {
        return showError;
    }

    /** Shows the native ad in the banner container with the template of the position's style (NativeAdLayFactory). */
    protected void renderNativeView() {
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        if (nativeAdData == null || container == null) {
            showFailStat("no native ad or container");
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            return;
        }
        INativeAdRender render = wrapperRender(
                NativeAdLayFactory.getNativeAdRender(adStyle, context, container, nativeAdData));
        nativeAdData.setNativeAdRender(render);
        container.removeAllViews();
        container.addView(render.getAdContainer());
        render.setNativeDate(nativeAdData);
    }

    /** Shows the native ad as an interstitial dialog over the activity; closing it closes the ad. */
    protected void renderNativeInteraction(Activity activity) {
        if (nativeAdData == null || activity == null) {
            showFailStat("no native ad or activity");
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            return;
        }
        INativeAdRender render = wrapperRender(
                NativeAdLayFactory.getInteractionRender(adStyle, activity, null, nativeAdData));
        nativeAdData.setNativeAdRender(render);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(render.getAdContainer());
        dialog.setOnDismissListener(d -> nativeAdData.notifyAdClosed());
        render.setNativeDate(nativeAdData);
        View closeBtn = render.getCloseBtn();
        if (closeBtn != null) {
            closeBtn.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }

    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    public AbstractAdPresenter<?> getNativeAdData() {
        return nativeAdData;
    }

    protected void debugToast(String msg) {
        if (AdContextProvider.isDebug() && context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public AdSourceType getSourceKind() {
        return getAdSourceType();
    }

    protected boolean isVideo() {
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean isBiddingMode() {
        return positionConfigItem != null && positionConfigItem.isBidding();
    }

    protected void setAdvertisersEvent() {
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected void biddingECPMWin(AdLoader winner) {
        adInfo = winner;
    }

    protected void biddingECPMLoss(AdLoader winner) {
        adInfo = winner;
        biddingLoader = winner;
        winnerLoader = winner;
        winnerEcpm = winner != null ? winner.getEcpm() : 0;
    }

    public AdSource getSource() {
        return source;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getEcpmByProperty() {
        return ecpm;
    }

    public void setCurADSourceEcpmPrice(double price) {
        this.ecpm = price;
        mStatisticsAdBean.setTrueEcpm(price);
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    protected String makeRewardCallbackUserid() {
        return sceneAdId;
    }

    protected String makeRewardCallbackExtraData() {
        return makeRewardCallbackExtraData(false);
    }

    /** JSON extra of the reward callback: position and slot (and the price when asked). */
    protected String makeRewardCallbackExtraData(boolean withEcpm) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("adPosId", sceneAdId);
            json.put("placementId", positionId);
            if (withEcpm) {
                json.put("ecpm", ecpm);
            }
        } catch (org.json.JSONException ignored) {
        }
        return json.toString();
    }

    public IAdListener getAdListener() {
        return adListener;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    // ---- the network loaders' part (BaseAdLoader / loader.a in the loaders stand for this class) ----

    /** Win notice URL and loss notice URL of a server-side bid. */
    protected String priceUrl;
    protected String lossUrl;
    /** Price a lost bid reports. */
    protected int lossPrice;
    /** The bid's token / response that the network's load takes. */
    protected String biddingToken;
    protected String biddingResponse;
    /** The loader that beat this one, when one did. */
    protected AdLoader biddingLoader;
    /** The waterfall layer the loader races in (none in this core's plain waterfall). */
    protected AdLoaderStratifyGroup parentStratifyGroup;

    /** The same notice URLs as some networks' loaders read them. */
    protected String winNoticeUrl;
    protected String lossNoticeUrl;
    /** The loader (and its price) that beat this one. */
    protected AdLoader winnerLoader;
    protected double winnerEcpm;
    /** The second price of the bid (what a win pays when the network tells it). */
    protected double secondPrice;
    /** Video sound of the slot: 0 the network's default, 1 muted, 2 with sound. */
    protected int mutedConfig;

    /** How long a splash waits for its ad (ms). */
    protected long bestWaiting = 3000;

    /** The network's own ad load. */
    protected void loadAd() {
    }

    /** Loads without a server-side bid. */
    protected void loadNonBidding() {
        loadAd();
    }

    /** A bid came back: keep its price and notice URLs, then load the bid's ad. */
    protected void reportPrice(String bidId, double price, String winUrl, String lossUrlOfBid) {
        biddingToken = bidId;
        biddingResponse = bidId;
        priceUrl = winUrl;
        lossUrl = lossUrlOfBid;
        winNoticeUrl = winUrl;
        lossNoticeUrl = lossUrlOfBid;
        setCurADSourceEcpmPrice(price);
        applyBidPrice();
        loadAd();
    }

    /** Puts the won price into the bid's ad before it loads (networks whose markup carries it). */
    protected void applyBidPrice() {
    }

    /** The bid was won but its ad did not load (networks that report that). */
    protected void biddingS2sHadLoadGetNoAD() {
    }

    /** Sends the win notice of the bid (networks with server-side bidding). */
    protected void sendPriceReport() {
    }

    /** Sends the loss notice of the bid (networks with server-side bidding). */
    protected void sendLossReport() {
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentStratifyGroup;
    }

    protected void onResume() {
    }

    protected void onStop() {
    }
}
