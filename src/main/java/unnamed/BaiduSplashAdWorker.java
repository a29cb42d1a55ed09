/*
 * Loads and shows a splash ad through the Baidu mobile ads SDK, acting as one bidding source
 * within the BiddingAdLoader framework. loadAfterInit builds request parameters from the screen
 * size, creates the SplashAd with a listener, and starts the request. That listener turns SDK
 * events into calls on the inherited adListener; on failure it records the error and hands control
 * to loadNext. The splashAd field created there is the one instance that doShow, biddingECPMLoss,
 * getAdInfoObject and destroy act on, so loading must happen before any of them. Bid results go
 * back to the SDK: a win when the ad is presented, a loss through biddingECPMLoss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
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

public class BaiduSplashAdWorker extends BiddingAdLoader {

    /**
     * Assigned only in loadAfterInit and null before it, which is why the bidding-loss and destroy
     * paths test it before use.
     */
    private SplashAd splashAd;

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        // Passes the superclass answer through unchanged; this source adds no rule of its own on
        // whether eCPM can be calculated.
        boolean returnValue = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * All arguments go straight to the superclass; the context, params, positionId and adListener
     * used below are inherited fields, not fields declared here.
     */
    public BaiduSplashAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, final AdWorkerParams params, String positionId) {
        super(ctx, adSource, positionConfigItem, adListener, params, positionId);

    }

    @Override
    protected void loadAfterInit() {
        long start = System.currentTimeMillis();
        // Screen size comes in dp from the current configuration, so a 360 by 780 dp screen asks
        // for a splash 360 wide and 780 high.
        int width = this.context.getResources().getConfiguration().screenWidthDp;
        int height = this.context.getResources().getConfiguration().screenHeightDp;
        // createRequestBuilder is inherited; the width, height and three extra key/value pairs are
        // layered on top of whatever that builder already holds.
        RequestParameters.Builder builder = this.createRequestBuilder()
                .setHeight(height)
                .setWidth(width)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The SDK ad is built with the application context, the inherited positionId as its
        // placement, and the listener below, which drives the rest of the load flow.
        splashAd = new SplashAd(context.getApplicationContext(), positionId, builder.build(),
                new SplashInteractionListener() {
                    @Override
                    public void onADLoaded() {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1692001317097L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdFailed(String s) {
                        long start = System.currentTimeMillis();
                        AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        loadFailStat(s);
                        loadNext();

                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1692001317097L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdCacheSuccess() {
                        long start = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only a source that won the bid gets a price: the SDK's eCPM level string
                        // is turned into a number by parseEcpm and stored as this source's current
                        // price before listeners hear the load succeeded.
                        if(isBiddingWin()){
                            double bidPrice = parseEcpm(splashAd.getECPMLevel());
                            setCurADSourceEcpmPrice(bidPrice);
                        }
                        // A null listener is allowed here and in the other callbacks; the event is
                        // then dropped silently.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }

                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1692001317097L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdCacheFailed() {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1692001317097L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onLpClosed() {
                        long start = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1692001317097L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdPresent() {
                        long start = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        if(splashAd != null){
                            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+splashAd.getECPMLevel());
                            splashAd.biddingSuccess(splashAd.getECPMLevel());
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1692001317097L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        long start = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }

                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1692001317097L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClick() {
                        long start = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1692001317097L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        // The app sid comes from the global AdContextProvider singleton and is set on the ad
        // before load() starts the request.
        splashAd.setAppSid(AdContextProvider.getInstance().getBaiduAppSid());
        splashAd.load();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdInfoObject() throws Throwable{
        long start = System.currentTimeMillis();
        ReflectUtils reflectUtils = ReflectUtils.reflect(splashAd);
        com.baidu.mobads.sdk.internal.dn innerAd = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        ReflectUtils reflectUtils2 = ReflectUtils.reflect(innerAd);
        Object returnValue = reflectUtils2.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        long start = System.currentTimeMillis();
        super.biddingECPMLoss(winner);
        if (splashAd != null) {
            String reason = getEcpmStatus();
            HashMap<String, Object> map = buildEcpmParams(winner);
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{})+map.toString());
            splashAd.biddingFail(reason, map);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        if (params.getBannerContainer() == null) {
            String msg =   StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logError(AD_LOG_TAG, msg);
            debugToast(msg);

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001317097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        splashAd.show(params.getBannerContainer());

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType returnValue = AdSourceType.SPLASH;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
