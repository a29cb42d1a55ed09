/*
 * A CsjBiddingLoader that only supplies a bidding token. getBiddingToken2 asks the ad SDK's
 * manager for a token built from this worker's ad slot. loadAd never loads an ad: it records a
 * load failure and moves straight on to the next source. doShow has no display step, so showing
 * this worker puts nothing on screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class PangleAdWorker extends CsjBiddingLoader {
    public PangleAdWorker(Context ctx, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adType) {
        super(ctx, sourceConfig, positionItem, adListener, adWorkerParams, adType);
    }

    @Override
    protected String getBiddingToken2() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        // The slot comes from the inherited createAdSlot; the token is returned exactly as the SDK
        // manager gives it, with no check or caching.
        String biddingToken = mTTAdManager.getBiddingToken(createAdSlot(), true, 2);
        // Timing check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The failure stat is recorded before loadNext, so it is logged for this source before the
        // chain moves past it.
        loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Only the elapsed-time check runs here; the activity argument is not used.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
