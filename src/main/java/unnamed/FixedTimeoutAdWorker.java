/*
 * Banner express ad worker that hands all arguments to its parent unchanged and differs only in
 * its expressHeight of 45.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class FixedTimeoutAdWorker extends BannerExpressAdWorker {

    public FixedTimeoutAdWorker(Context ctx, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem adPosItem, IAdListener requestListener, AdWorkerParams params, String ideaId) {
        super(ctx, sdkSupplier, adPosItem, requestListener, params, ideaId);
        // Assigned after super(...) returns, so it replaces whatever value the parent constructor
        // left in this field.
        expressHeight = 45;
    }

}
