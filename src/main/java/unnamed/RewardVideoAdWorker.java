/*
 * A reward-video worker that reuses all of RewardVideoAdWorker2 and only reports its ad source
 * type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class RewardVideoAdWorker extends RewardVideoAdWorker2{


    public RewardVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String className) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, className);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // This type is the only behaviour that differs from the parent class.
        return AdSourceType.REWARD_VIDEO;
    }



}
