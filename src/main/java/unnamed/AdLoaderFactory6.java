/*
 * Chooses and builds the ad loader for one ad source and position config. The source type is first
 * reduced to "0" when it matches the single supported value, or to "-1" otherwise. Only "0" goes
 * on to a switch on the config's ad type, which picks one of nine adapter classes and passes all
 * six arguments to it unchanged. A null source or config falls back to an empty type and type -1,
 * so the result is null, as it is for any unlisted ad type; callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory6{
    /**
     * Returns the loader for configItem's ad type, or null when the source is unsupported or the
     * type has no case; for example, a supported source with ad type 6 or 8 yields null.
     */
    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adWorkerListener, AdWorkerParams params, String requestId) {
        long j = System.currentTimeMillis();
        // A null source gives an empty type, which matches no case and ends in a null loader.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // -1 for a null config matches no ad type case, so the loader stays null.
        int configAdType = configItem != null ? configItem.getAdType() : -1;
        AdLoader adLoader = null;
        // the supported source type becomes "0", any other one "-1"
        switch (sourceType.hashCode()) {
            // The hash case is only a fast filter; equals confirms the match, and a hash collision
            // with a different string falls through to default.
            case 1202078029:
                if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceType = "0";
                    break;
                }
            default:
                sourceType = "-1";
                break;
        }
        // Second dispatch on the normalised value: "0" hashes to 48, so this case catches only the
        // supported source.
        switch (sourceType.hashCode()) {
            case 48:
                if (sourceType.equals("0")) {
                    int adType = configAdType;
                    Context c = context;
                    AdSource s = adSource;
                    PositionConfigBean.PositionConfigItem p = configItem;
                    IAdListener l = adWorkerListener;
                    AdWorkerParams pm = params;
                    String reqId = requestId;

                    // Types 6 and 8 and any value outside 1 to 11 hit default and leave the loader
                    // null; types 2 and 10 pick two different full-screen adapters.
                    switch (adType) {
                        default:
                            break;
                        case 1:
                            adLoader = new KsRewardVideoAdapter(c, s, p, l, pm, reqId);
                            break;
                        case 2:
                            adLoader = new KsFullScreenVideoAdapter2(c, s, p, l, pm, reqId);
                            break;
                        case 3:
                            adLoader = new KuaishouNativeAdapter(c, s, p, l, pm, reqId);
                            break;
                        case 4:
                            adLoader = new KsFeedAdLoader(c, s, p, l, pm, reqId);
                            break;
                        case 5:
                            adLoader = new KsDrawAdLoader(c, s, p, l, pm, reqId);
                            break;
                        case 7:
                            adLoader = new KsSplashAdapter(c, s, p, l, pm, reqId);
                            break;
                        case 9:
                            adLoader = new KsInterstitialAdWorker(c, s, p, l, pm, reqId);
                            break;
                        case 10:
                            adLoader = new KsFullScreenVideoAdapter(c, s, p, l, pm, reqId);
                            break;
                        case 11:
                            adLoader = new InteractionAdWorker(c, s, p, l, pm, reqId);
                            break;
                    }

                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1692001317048L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoader;
                }
            // Reached for the unsupported "-1" value, so the loader returned below is null.
            default:
                adLoader = null;
                break;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001317048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
