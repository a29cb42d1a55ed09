/*
 * Loads a Kuaishou native ad through the KsAdSDK load manager and feeds it into the inherited
 * bidding loader flow. loadAd waits for the SDK through runWhenSdkReady, then requestBidToken
 * sends the request. On success the first ad is kept in ksNativeAd, wrapped as nativeAdData, and
 * the listener is told it loaded. On an error or an empty result the loader moves to loadNext and
 * records a failure. doShow and getAdvertisersInformation both work on the stored ad, so they
 * depend on an earlier successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KuaishouNativeAdapter extends KsBiddingAdLoader {
    /**
     * Set only by a successful onNativeAdLoad and stays null after errors or empty results, so
     * reflection on it before a good load throws NullPointerException.
     */
    private KsNativeAd ksNativeAd;
    public KuaishouNativeAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positonConfigItem,
                                 IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, adSource, positonConfigItem, adListener, adWorkerParams, requestId);
    }
    /**
     * Despite its name this sends the full native ad request; results arrive later in the listener
     * callbacks, not when the method returns.
     */
    private void requestBidToken() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(),
                new KsLoadManager.NativeAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        long errorStartTime = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[] {}));
                        // On an SDK error the next source is tried first, then the failure is
                        // recorded with the error code joined to the message.
                        loadNext();
                        loadFailStat(code+ StringDecoder.decode(new byte[]{},new byte[] {})+msg);
                        long elapsed = System.currentTimeMillis() - errorStartTime;
                        if (elapsed > 1692001317043L) {
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[] {}));
                        }
                    }

                    @Override
                    public void onNativeAdLoad(List<KsNativeAd> list) {
                        long loadStartTime = System.currentTimeMillis();
                        // A null list, an empty list or a null first element is handled like
                        // onError; only index 0 is used and any further ads are ignored.
                        if (null== list || list.isEmpty() || list.get(0)==null){
                            loadNext();
                            loadFailStat(StringDecoder.decode(new byte[]{},new byte[] {}));
                        }else {
                            ksNativeAd = list.get(0);
                            applyPlacementRequestId(ksNativeAd.getMediaExtraInfo());
                            nativeAdData = new KsNativeAdData(ksNativeAd,adListener);
                            // A null listener is tolerated: the ad and its data wrapper are still
                            // stored, only the loaded notice is skipped.
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        }
                        long elapsed = System.currentTimeMillis() - loadStartTime;
                        if (elapsed > 1692001317043L) {
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[] {}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317044L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[] {}));
        }
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The request is deferred until the SDK is ready, so loadAd returns before any result is
        // known.
        runWhenSdkReady(()->{
            requestBidToken();
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317044L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[] {}));
        }
    }


    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317044L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[] {}));
        }
        // Always reports ECPM support, with no check on the loaded ad.
        return true;
    }


    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Renders from the state left by the last successful load.
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317044L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[] {}));
        }
    }

    // Reads the SDK's internal ad info from the loaded native ad via reflection
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField looks only at the concrete class of the ad, not its superclasses; a
        // missing field throws NoSuchFieldException and a value of another type fails the cast
        // below, both passed to the caller through throws Throwable.
        Field field = ksNativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[] {}));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(ksNativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317044L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[] {}));
        }
        return adInfo;
    }
}
