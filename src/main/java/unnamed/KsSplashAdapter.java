/*
 * Loads a splash-screen ad through the SDK's load manager once the SDK is ready, keeps it in
 * splashAd, and later places its view into the banner container from the worker params. On an
 * error or a null ad it moves on with loadNext and records a failure; on success it stores the ad,
 * applies the request id and signals onAdLoaded. doShow relies on a prior successful load, because
 * it draws nothing while splashAd is null. SDK interaction callbacks are forwarded to adListener
 * as clicked, showed and closed events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;

public class KsSplashAdapter extends KsBiddingAdLoader {
    /**
     * Set only by the load callback; null until then, and both doShow and
     * getAdvertisersInformation depend on it.
     */
    private KsSplashScreenAd splashAd;
    public KsSplashAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams adWorkerParams,String sourceId) {
        super(ctx, adSource, position, adListener, adWorkerParams,sourceId);
    }

    private void requestBidToken() {

        // The request uses the scene from createSceneBuilder, and its results arrive only through
        // this anonymous listener.
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(),new KsLoadManager.SplashScreenAdListener(){


            @Override
            public void onError(int code, String errorMsg) {
                AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // Errors fall through to the next source first, then the failure code and message
                // are recorded together as one string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);


            }
            @Override
            public void onRequestResult(int adNumber) {


            }



            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {

                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);


                // A null ad arriving in the success callback takes the same failure path as
                // onError, so the loader still advances.
                if (ksSplashScreenAd == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));


                    return;
                }
                splashAd = ksSplashScreenAd;

                // The request id is taken from the ad's extra media info before the listener hears
                // onAdLoaded, so it is already in place when listeners react.
                applyPlacementRequestId(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded(  );
                }


            }
        });




    }

    @Override
    protected void loadAd() {

        runWhenSdkReady(()->{
            requestBidToken();

        });

    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Declares that this source can report an eCPM for bidding.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // The ad, the params and the container must all be non-null; if any is missing the call
        // returns without drawing or notifying.
        if(splashAd!=null&& params !=null&&params.getBannerContainer()!=null) {
            showSplashView(activity, params.getBannerContainer());



        }
    }

    private void showSplashView(Activity activity,ViewGroup container) {
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));


                if(adListener!=null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShowError(int i, String s) {
                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + i+ StringDecoder.decode(new byte[]{}, new byte[]{}) +s);


            }

            @Override
            public void onAdShowEnd() {
                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));


                if(adListener!=null) {
                    // Both a normal end here and a skip below map to onAdClosed.
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdShowStart() {
                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onSkippedAd() {
                AppLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));

                if(adListener!=null) {
                    adListener.onAdClosed();
                }

            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }
        });
        // A null view leaves the container unchanged.
        if(splashView!=null) {
            container.addView(splashView);
        }

    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // the SDK keeps the ad template in a private field, read it by reflection
        Field f = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private in the SDK class, so access must be opened before get can read it.
        f.setAccessible(true);
        AdTemplate template =(AdTemplate)f.get(splashAd);
        // Returns the first AdInfo, or null when the template is missing or its list is empty; a
        // null splashAd or a missing field throws, and the Throwable goes to the caller.
        AdInfo adInfo = template!=null && template.adInfoList.size()>0?template.adInfoList.get(0):null;
        return adInfo;
    }

}
