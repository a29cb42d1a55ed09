/*
 * Chooses an AdLoader for one ad slot from two inputs, the ad source's type string and the
 * position config's numeric ad type, and times the choice. A null source leaves the type as an
 * empty string and a null config leaves the ad type at -1. In either case no loader is built and
 * the method returns null.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory7 {
    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String round){
        long currentTimeMillis = System.currentTimeMillis();
        String sourceType = "";
        int adType = -1;
        if(adSource!=null){
            sourceType = adSource.getSourceType();
        }
        if(mPositionConfigItem != null){
            adType = mPositionConfigItem.getAdType();
        }
        AdLoader loader = null;
        // Only one source type is handled here. Any other type string skips the switch entirely,
        // so callers get null and must check for it before using the loader.
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Code 1 builds SigmobFullVideoWorker, 2 SigmobFeedAd, 3 SigmobSplashAdapter and 4
            // SigmobRewardVideo. Each receives the same six arguments. Any other code, including
            // the default -1, leaves loader null.
            switch (adType){
                case 1:
                    loader = new SigmobFullVideoWorker(context, adSource, mPositionConfigItem, iAdListener, adWorkerParams, round);
                    break;
                case 2:
                    loader = new SigmobFeedAd(context, adSource, mPositionConfigItem, iAdListener, adWorkerParams, round);
                    break;
                case 3:
                    loader = new SigmobSplashAdapter(context, adSource, mPositionConfigItem, iAdListener, adWorkerParams, round);
                    break;
                case 4:
                    loader = new SigmobRewardVideo(context, adSource, mPositionConfigItem, iAdListener, adWorkerParams, round);
                    break;
            }
        }
        // The measured time covers only the type lookup and the construction above. The message
        // prints only when that many milliseconds exceed the constant threshold.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
