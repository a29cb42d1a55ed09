/*
 * Reuses the Baidu interstitial adapter's behaviour for a splash position and changes only the ad
 * source type it reports. Constructor arguments go straight to the superclass.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.syvetor.vipgift.StringDecoder;

public class SplashAdWorker extends BaiduInterstitialAdapter {
    /**
     * Takes the superclass's arguments and forwards them unchanged and in the same order.
     */
    public SplashAdWorker(Context ctx, AdSource adStrategy, PositionConfigBean.PositionConfigItem sourceConfig, IAdListener listener, AdWorkerParams adWorkerParams, String posId) {
        super(ctx, adStrategy, sourceConfig, listener, adWorkerParams, posId);
    }


    /**
     * Always returns SPLASH. The timing around the assignment does not change the returned value.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints only when the elapsed time exceeds the fixed threshold
        if (elapsed > 1692001317103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }
}
