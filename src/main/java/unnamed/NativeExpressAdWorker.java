/*
 * A TTFeedAdWorker whose only change is showing: doShow renders the native interaction ad on the
 * given activity through the inherited renderNativeInteraction, and the rest of loading and
 * reporting comes from the superclass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class NativeExpressAdWorker extends TTFeedAdWorker {
    /**
     * All six arguments are passed to the superclass unchanged, and no state of its own is added.
     */
    public NativeExpressAdWorker(Context ctx, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adType) {
        super(ctx, sourceConfig, positionItem, adListener, adWorkerParams, adType);
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        renderNativeInteraction(activity);
        // Timing check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
