/*
 * Builds the ad loader for one ad source and ad position. When the source's type string matches a
 * fixed value, the position's integer ad type picks one subclass of CsjBiddingLoader, and the same
 * six arguments are passed straight to its constructor. A non-matching source type, a null source
 * or position, or an ad type with no case all give null, so callers must handle a null loader. The
 * factory keeps no state, and each call constructs a new loader.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * 制造loader
 */

public class AdLoaderFactory4 {

    /**
     * Returns a new loader or null, and never throws for unknown types. For example, an ad type of
     * 8 gives a DrawFeedAdLoader, while an ad type of 3 leaves the result null.
     */
    public static AdLoader createAdLoader(Context context, AdSource adSource,
                                         PositionConfigBean.PositionConfigItem position, IAdListener listener, AdWorkerParams params, String innerSid) {
        long startTime = System.currentTimeMillis();
        // Defaults to an empty string so that the equals call below never runs on a null reference
        // when adSource is null.
        String sourceType = "";
        if (adSource != null) sourceType = adSource.getSourceType();
        // -1 stands for "no position", and it matches no case, so a null position always yields a
        // null loader.
        int type = -1;
        if (position != null) {
            type = position.getAdType();
        }
        // Declared as CsjBiddingLoader, so every class chosen in the switch must extend it.
        CsjBiddingLoader loader = null;
        if (sourceType.equals(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}))) {
                // The case labels are not contiguous: 3, 9 to 11, 13, 14, 18, 19, 24 and any value
                // above 27 have no case and leave the loader null. Label order, such as 8 before 6
                // and 7, does not affect which case matches.
                switch (type) {
                    case 1:
                        loader = new CsjSplashAdWorker(context, adSource, position, listener, params, innerSid);
                        break;
                    case 2:
                        loader = new TTFeedAdWorker(context, adSource, position, listener, params, innerSid);
                        break;
                    case 4:
                        loader = new CsjRewardVideoAdWorker(context, adSource, position, listener, params, innerSid);
                        break;
                    case 5:
                        loader = new BannerExpressAdWorker(context, adSource, position, listener, params, innerSid);
                        break;
                    case 8:
                        loader = new DrawFeedAdLoader(context, adSource, position, listener, params, innerSid);
                        break;
                    case 6:
                        loader = new NativeExpressAdWorker(context, adSource, position, listener, params, innerSid);
                        break;
                    case 7:
                        loader = new ExpressBannerAd(context, adSource, position, listener, params, innerSid);
                        break;
                    case 12:
                        loader = new TtNativeAdWorker(context, adSource, position, listener, params, innerSid);
                        break;
                    case 15:
                        loader = new TtExpressAdWorker(context, adSource, position, listener, params, innerSid);
                        break;
                    case 16:
                        loader = new TTExpressBannerAdWorker(context, adSource, position, listener, params, innerSid);
                        break;
                    case 17:
                        loader = new TtFullScreenAd(context, adSource, position, listener, params, innerSid);
                        break;
                    case 20:
                        loader = new FullScreenVideoAdapter(context, adSource, position, listener, params, innerSid);
                        break;
                    case 21:
                        loader = new FullScreenVideoAdapter2(context, adSource, position, listener, params, innerSid);
                        break;
                    case 22:
                        loader = new TtFullScreenVideoSource(context, adSource, position, listener, params, innerSid);
                        break;
                    case 23:
                        loader = new SplashAdWorker2(context, adSource, position, listener, params, innerSid);
                        break;
                    case 25:
                        loader = new PangleAdWorker(context, adSource, position, listener, params, innerSid);
                        break;
                    case 26:
                        loader = new FixedTimeoutAdWorker(context, adSource, position, listener, params, innerSid);
                        break;
                    case 27:
                        loader = new ToutiaoNativeAdWorker(context, adSource, position, listener, params, innerSid);
                        break;
                }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316911L) {
            System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        // Null when the source type did not match or the ad type had no case.
        return loader;
    }
}
