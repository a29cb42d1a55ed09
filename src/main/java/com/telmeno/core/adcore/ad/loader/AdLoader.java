package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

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

    protected abstract void loadAfterInit();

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

    protected Object getAdvertisersInformation() {
        return null;
    }

    protected void biddingECPMWin(AdLoader winner) {
        adInfo = winner;
    }

    protected void biddingECPMLoss(AdLoader winner) {
        adInfo = winner;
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
        return "{}";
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
}
