/*
 * Picks and builds the ad loader for one source and ad position, returning null when it has no
 * match. The source type from adSource must equal a decoded constant before the ad type is looked
 * at. The ad type from posItem then selects one of eleven worker classes. Every worker gets the
 * same six arguments, so the factory adds no state of its own. The start and end times are kept
 * only to print the elapsed time when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory5 {
    /**
     * A null adSource leaves sourceType at its default, and a null posItem leaves adType at -1. No
     * case matches -1, so a missing posItem always gives null, even when the source type matches.
     */
    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem posItem,
                                        IAdListener adListener, AdWorkerParams adWorkerParams, String reqId) {
        long j1 = System.currentTimeMillis();
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }
        int adType = -1;
        if (posItem != null) {
            adType = posItem.getAdType();
        }
        AdLoaderBase adLoaderBase = null;
        // Only the Tencent source is handled here; the loader class is picked by ad type
        if (sourceType.equals(

                StringDecoder.decode(new byte[]{},
                        new byte[]{})

        )) {
                // Maps numeric ad type codes to worker classes. For example, adType 7 builds a
                // TencentNativeAdLoader and 12 builds a GdtNativeUnifiedAd. Codes 3 and 23 map to
                // two different splash workers. Codes 6, 8 and 11 map to three different reward
                // video workers.
                switch (adType) {
                    case 3:
                        adLoaderBase = new SplashAdWorker4(context, adSource, posItem, adListener, adWorkerParams, reqId);
                        break;
                    case 22:
                        adLoaderBase = new InterstitialAdWorker(context, adSource, posItem, adListener, adWorkerParams, reqId);
                        break;
                    case 23:
                        adLoaderBase = new SplashAdWorker3(context, adSource, posItem, adListener, adWorkerParams, reqId);
                        break;
                    case 6:
                        adLoaderBase = new RewardVideoAdWorker2(context, adSource, posItem, adListener, adWorkerParams, reqId);
                        break;
                    case 7:
                        adLoaderBase = new TencentNativeAdLoader(context, adSource, posItem, adListener, adWorkerParams, reqId);
                        break;
                    case 8:
                        adLoaderBase = new GdtRewardVideoAdWorker(context, adSource, posItem, adListener, adWorkerParams, reqId);
                        break;
                    case 9:
                        adLoaderBase = new NativeBannerAdWorker(context, adSource, posItem, adListener, adWorkerParams, reqId);
                        break;
                    case 10:
                        adLoaderBase = new GdtInterstitialWorker(context, adSource, posItem, adListener, adWorkerParams, reqId);
                        break;
                    case 11:
                        adLoaderBase = new RewardVideoAdWorker(context, adSource, posItem, adListener, adWorkerParams, reqId);
                        break;
                    case 12:
                        adLoaderBase = new GdtNativeUnifiedAd(context, adSource, posItem, adListener, adWorkerParams, reqId);
                        break;
                    case 13:
                        adLoaderBase = new GdtBannerAd(context, adSource, posItem, adListener, adWorkerParams, reqId);
                        break;
                    // Any unlisted ad type yields null, so callers must handle a null loader.
                    default:
                        adLoaderBase = null;
                        break;
                }
        }
        // Elapsed time is printed with a decoded suffix only when it exceeds the fixed threshold;
        // otherwise this block has no effect on the result.
        long j2 = System.currentTimeMillis();
        if (j2 - j1 > 1692001317151L) {
            System.out.println(j2 - j1 +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

            );
        }

        return adLoaderBase;
    }
}
