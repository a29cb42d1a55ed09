/*
 * Picks an AdLoader implementation for one ad placement. createLoader reads the source type from
 * the AdSource and the integer ad type from the position config item. Only when the source type
 * equals one decoded constant does it switch on the ad type to construct a loader. Every loader
 * gets the same six arguments unchanged, and the factory keeps no state. Callers must handle a
 * null result.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory2 {

    /**
     * Returns null when the source type does not match, when the config is null, or when the type
     * code is unmapped. The factory only constructs the loader and calls nothing on it.
     */
    public static AdLoader createLoader(Context context, AdSource adSource,
                                        PositionConfigBean.PositionConfigItem adUnitConfig, IAdListener listener, AdWorkerParams params, String adPosition) {
        long m = System.currentTimeMillis();

        // A null adSource becomes the empty string here, so the equals test below runs on a
        // non-null receiver. It cannot throw a NullPointerException.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // -1 marks a missing config. No case matches it, so a null config always ends in the
        // default branch with a null loader.
        int adType = adUnitConfig != null ? adUnitConfig.getAdType() : -1;
        AdLoader adLoader = null;
        // 仅处理特定广告源，按广告类型创建对应的加载器
        if (sourceType.equals(StringDecoder.decrypt(new byte[]{},new byte[]{}))) {
                // Type codes 2 through 15 each map to exactly one loader class. Any other code,
                // such as 0, 1, 16 or the -1 above, constructs nothing.
                switch (adType){
                    case 2:
                        adLoader = new BaiduSplashAdWorker(context, adSource,adUnitConfig, listener, params, adPosition);
                        break;
                    case 3:
                        adLoader = new BaiduFeedAdWorker(context, adSource, adUnitConfig, listener, params, adPosition);
                        break;
                    case 4:
                        adLoader = new BaiduFeedAdLoader2(context, adSource, adUnitConfig, listener, params, adPosition);
                        break;
                    case 5:
                        adLoader = new BaiduFeedAdWorker2(context, adSource, adUnitConfig, listener, params, adPosition);
                        break;
                    case 6:
                        adLoader = new BaiduRewardVideoWorker2(context, adSource, adUnitConfig, listener, params, adPosition);
                        break;
                    case 7:
                        adLoader = new BaiduBannerLoader(context, adSource, adUnitConfig, listener, params, adPosition);
                        break;
                    case 8:
                        adLoader = new BaiduFeedAd2(context, adSource, adUnitConfig, listener, params, adPosition);
                        break;
                    case 9:
                        adLoader = new BaiduExpressAd(context, adSource, adUnitConfig, listener, params, adPosition);
                        break;
                    case 10:
                        adLoader = new BaiduInterstitialAdapter(context, adSource, adUnitConfig, listener, params, adPosition);
                        break;
                    case 11:
                        adLoader = new BaiduRewardVideoWorker(context, adSource, adUnitConfig, listener, params, adPosition);
                        break;
                    case 12:
                        adLoader = new BaiduFeedAdLoader(context, adSource, adUnitConfig, listener, params, adPosition);
                        break;
                    case 13:
                        adLoader = new BaiduFeedAd(context, adSource, adUnitConfig, listener, params, adPosition);
                        break;
                    case 14:
                        adLoader = new BaiduFullScreenVideoAdapter(context, adSource,adUnitConfig, listener, params, adPosition);
                        break;
                    case 15:
                        adLoader = new SplashAdWorker(context, adSource, adUnitConfig, listener, params, adPosition);
                        break;
                    // adLoader is already null at this point. The assignment only makes the
                    // unmapped-type result explicit.
                    default:
                        adLoader = null;
                        break;
                }
        }
        long n = System.currentTimeMillis();
        if (n - m > 1692001317111L) {
            System.out.println(((n - m) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
        }
        // Null here means the caller has no loader for this source and type pair.
        return adLoader;
    }
}
