/*
 * Loads a single Sigmob native feed ad for a position and drives its video through the host
 * lifecycle. loadAd builds the request and listener; a successful load keeps the first item in
 * adData and wraps it as nativeAdData, which doShow casts back to set up the media view before
 * rendering. onResume, onStop and destroy forward to that item and the unified ad only when they
 * exist.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.List;

public class SigmobFeedAd extends SigmobBiddingAdLoader {

    private WindNativeUnifiedAd nativeUnifiedAd;
    private WindNativeAdData adData;

    public SigmobFeedAd(Context ctx, AdSource AdSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams requestParameter, String platformId) {
        super(ctx, AdSource, configItem, adListener, requestParameter, platformId);
    }


    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAd() {
        // The request carries positionId and the user id from makeRewardCallbackUserid, with null
        // for the third argument.
        WindNativeAdRequest windNativeAdRequest = new WindNativeAdRequest(positionId, makeRewardCallbackUserid(), null);

        nativeUnifiedAd = new WindNativeUnifiedAd(windNativeAdRequest);
        nativeUnifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdLoad(List<WindNativeAdData> list, String s) {
                if (list != null && list.size() > 0) {
                    // Only the first entry is kept; any further entries in the list are ignored.
                    adData = list.get(0);
                    nativeAdData = new SigmobNativeAd(adData, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty list counts as a failed load: control passes to the next
                    // source and a failure statistic is recorded.
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdError(WindAdError windAdError, String s) {
            }
        });
        // The token-based load is used only when bidding mode is on and a non-empty token is
        // present; otherwise a plain load runs.
        if (isBiddingMode() && !TextUtils.isEmpty(biddingToken)) {
            nativeUnifiedAd.loadAd(biddingToken);
        } else {
            nativeUnifiedAd.loadAd();
        }

    }

    @Override
    protected void doShow(Activity activity) {
        ((SigmobNativeAd) nativeAdData).setupMediaView(activity);
        // The cast above assumes a successful load set nativeAdData to a SigmobNativeAd before
        // showing.
        renderNativeView();

    }


    @Override
    protected INativeAdRender wrapperRender(INativeAdRender adRender) {
        // The renderer is passed through unchanged.
        return adRender;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adData stays null until a load succeeds, so calls before that do nothing here.
        if (null != adData) {
            adData.resumeVideo();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (null != adData) {
            adData.pauseVideo();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (null != adData) {
            adData.destroy();
        }
        // The loaded item is destroyed before the unified ad that produced it.
        if (null != nativeUnifiedAd) {
            nativeUnifiedAd.destroy();
        }


    }
}
