/*
 * Loads a draw ad through KsAdSDK's load manager, keeps the first ad returned and forwards its
 * click and show events to the shared adListener. loadAd waits until the SDK is ready before
 * requesting. On an error or an empty result, the next source is tried through loadNext and a
 * failure stat is recorded. doShow can only add a view after a successful load has set drawAd.
 * getAdvertisersInformation uses reflection to read a private template field of the loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdLoader extends KsBiddingAdLoader {

    /**
     * Set only when a load returns a non-null first element; doShow checks it for null before use.
     */
    private KsDrawAd drawAd;
    /**
     * Kept so that doShow can attach the same listener again before adding the view.
     */
    private KsDrawAd.AdInteractionListener interactionListener;
    public KsDrawAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem, IAdListener childListener, AdWorkerParams params, String requestId) {
        super(ctx, adSource, positionItem, childListener, params,requestId);
    }

    private void requestBidToken(){
            // The request comes from the base class's scene builder, and results arrive later
            // through these callbacks.
            KsAdSDK.getLoadManager().loadDrawAd(this.createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
                @Override
                public void onError(int i, String s) {
                    AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                    // The next source is tried first, then the failure is recorded with the code
                    // and message joined together.
                    loadNext();
                    loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                }

                @Override
                public void onDrawAdLoad(List<KsDrawAd> list) {
                    AppLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only the first element is used. A list whose first entry is null fails the
                    // same way as an empty list.
                    if (list != null && list.size() > 0 && list.get(0) != null) {
                        drawAd = list.get(0);
                        // Passes the ad's media extra info to the base class before any listener
                        // is notified.
                        applyPlacementRequestId(drawAd.getMediaExtraInfo());
                        interactionListener = new KsDrawAd.AdInteractionListener() {
                            @Override
                            public void onVideoPlayStart() {
                                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onVideoPlayPause() {
                                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onVideoPlayResume() {
                                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onVideoPlayError() {
                                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onAdClicked() {
                                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // adListener may be null, so each forward is guarded.
                                if (adListener != null) {
                                    adListener.onAdClicked();
                                }
                            }

                            @Override
                            public void onAdShow() {
                                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onAdShowed();
                                }
                            }
                        };
                        // The listener is attached here and again in doShow.
                        drawAd.setAdInteractionListener(interactionListener);
                        // onAdLoaded is signalled only after drawAd and its listener are both in
                        // place.
                        if (null != adListener) {
                            adListener.onAdLoaded();
                        }

                    } else {
                        // Reached for a null list, an empty list or a null first element.
                        loadNext();
                        loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
    }



    @Override
    protected void loadAd() {
        // The request is deferred through runWhenSdkReady rather than started at once.
        runWhenSdkReady(this::requestBidToken);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Tells the base class that eCPM can be calculated for this loader.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // Skips the add when the ad view already has a parent, because Android throws if a view
        // with a parent is added to another ViewGroup.
        if (drawAd != null && activity != null
                && drawAd.getDrawView(activity).getParent() == null
                && null != params && null != params.getBannerContainer()) {
            drawAd.setAdInteractionListener(interactionListener);
            params.getBannerContainer().addView(drawAd.getDrawView(activity));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        // read the SDK's private ad template to expose the first ad info
        Class cls = drawAd.getClass();
        // getDeclaredField looks only at fields declared on the runtime class itself. A missing
        // field throws NoSuchFieldException, which the throws clause passes to the caller.
        Field field = cls.getDeclaredField(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);
        // Returns null when the template is null or its ad info list is empty, and otherwise
        // returns the first entry.
        return adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
    }

}
