/*
 * Loads one banner from the com.qq.e UnifiedBannerView SDK for an ad position and reports each SDK
 * event to the framework listener. It also places the loaded view into the container from the
 * worker params and sends bidding win and loss results back to the SDK. loadAd builds a listener
 * and creates bannerView. onBiddingWin, doShow, notifyBidResult, destroy and reflectAdInfo all act
 * on that same field, so they only have an ad to work with after loadAd has run. loadFailed keeps
 * the failure path from running more than once per instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.BannerDestroyBinder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtBannerAd extends AdLoaderBase {

    /**
     * Stays null until loadAd reaches the SDK constructor; the null checks in the bidding, show
     * and destroy methods rely on that.
     */
    private UnifiedBannerView bannerView;
    /**
     * Starts false and is set by the first onNoAD, so a repeated no-ad callback cannot call
     * loadNext or record the failure a second time.
     */
    private boolean loadFailed;


    public GdtBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener listener, AdWorkerParams params, String innerAdId) {
        super(context, adSource, adPositionItem, listener, params, innerAdId);
    }

    /**
     * Always returns true, which tells the base class this source reports its own eCPM;
     * onADReceive supplies that price from bannerView.getECPM().
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1692001317140L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The SDK view is built from an activity, so without one the loader logs the reason, hands
        // over to the next source with loadNext, records the failure and returns before any SDK
        // call. In debug mode it also shows a toast containing sceneAdId and the message.
        if (activity == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfo(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            if (AdContextProvider.getInstance().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1692001317140L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Each callback below checks adListener for null before forwarding to it, so a loader with
        // no listener still loads and shows without error.
        UnifiedBannerADListener gdtListener = new UnifiedBannerADListener() {

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // Only the first no-ad report sends the tracking request, advances to the next
                // source and records the error code and message; loadFailed is set last, after
                // those steps.
                if (!loadFailed) {
                    sendTrackingRequest("", 0, 3);
                    loadNext();
                    loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    loadFailed = true;
                }
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1692001317140L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                // The price and level are stored through applyBidPrice, and the extra info through
                // applyPlacementRequestId, before onAdLoaded fires. Code reacting to the load
                // therefore already sees this source's bid.
                applyBidPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyPlacementRequestId(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1692001317140L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1692001317140L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1692001317140L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1692001317140L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // No framework callback fires when the user leaves the application.
            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1692001317140L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // An empty or null bidding token selects the plain three-argument constructor. Otherwise
        // the token goes to the five-argument form with null in the fourth slot.
        if (TextUtils.isEmpty(biddingToken)) {
            bannerView = new UnifiedBannerView(activity, positionId, gdtListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, gdtListener, null, biddingToken);
        }
        // A refresh interval of 0 stops the SDK from rotating the banner by itself, so each load
        // yields the one ad whose price and callbacks this loader tracks.
        bannerView.setRefresh(0);
        bannerView.loadAD();
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1692001317140L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }



    /**
     * Passes the inherited bidPrice, which onADReceive set through applyBidPrice, as the winning
     * price; nothing is sent if loadAd never created the view.
     */
    @Override
    protected void onBiddingWin() {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(bidPrice);
        }
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1692001317140L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Attaches the banner only when the view, params and container all exist and the view has no
     * parent yet. A second call is therefore a no-op rather than an addView on a view that already
     * has a parent, which Android rejects. The container, view and this::destroy are then handed
     * to BannerDestroyBinder.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if(bannerView != null && params != null && params.getBannerContainer() != null
            && bannerView.getParent() == null) {
            params.getBannerContainer().addView(bannerView);
            BannerDestroyBinder.bind(params.getBannerContainer(), bannerView, this::destroy);
        }
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1692001317140L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the source type, position and winner, then reports a loss to the SDK with the winner's
     * price and id. Nothing happens if no banner was ever created.
     */
    @Override
    protected void notifyBidResult(String winnerAdnId, int winnerPrice) {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            AppLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdnId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            bannerView.sendLossNotification(winnerPrice, 1, winnerAdnId);
        }
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1692001317140L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class is torn down before the SDK view. bannerView is not cleared afterwards, so a
     * later call still reaches bannerView.destroy() on the same view.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1692001317140L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever reflectAdInfo finds; any reflection error passes straight to the caller
     * through the declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        long startTime = System.currentTimeMillis();
        JSONObject adInfo = reflectAdInfo();
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1692001317140L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    // Walks the SDK's internal object graph by reflection to reach the loaded ad's JSON data.
    protected JSONObject reflectAdInfo() throws Throwable {
        // Follows a chain of ten private fields, each read from the previous object. Some reads
        // look the field up on the object's own class, others on its superclass or grandparent,
        // because getFieldValue is given the class that declares the field. If bannerView is still
        // null, or any link comes back null, the next getClass call throws NullPointerException.
        long startTime = System.currentTimeMillis();
        Object delegate = ReflectionUtils.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field at this step is looked up two levels up the delegate's class hierarchy, on its
        // grandparent class.
        Object delegateBase = ReflectionUtils.getFieldValue(delegate, delegate.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object impl = ReflectionUtils.getFieldValue(delegateBase, delegateBase.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object implInner = ReflectionUtils.getFieldValue(impl, impl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectionUtils.getFieldValue(implInner, implInner.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adDataInner = ReflectionUtils.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adModel = ReflectionUtils.getFieldValue(adDataInner, adDataInner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adModelInner = ReflectionUtils.getFieldValue(adModel, adModel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfoHolder = ReflectionUtils.getFieldValue(adModelInner, adModelInner.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last value is cast to JSONObject, so a differently typed field here fails with
        // ClassCastException instead of returning null.
        JSONObject adInfo = (JSONObject)ReflectionUtils.getFieldValue(adInfoHolder, adInfoHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1692001317140L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
