/*
 * Interstitial ad worker that takes its loading and lifecycle from the native adapter base class.
 * It changes only how the ad is shown, through the base class's native interaction renderer, and
 * reports its type as INTERACTION.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import com.syvetor.vipgift.StringDecoder;

/**
 * 以原生渲染方式展示的插屏广告
 */
public class InteractionAdWorker extends KuaishouNativeAdapter {

    /**
     * Passes all arguments to the base adapter unchanged, including the pre-request id.
     */
    public InteractionAdWorker(Context ctx, AdSource adsource, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String preRequestId) {
        super(ctx, adsource, adPositionItem, adListener, adWorkerParams, preRequestId);
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTime = System.currentTimeMillis();
        // Rendering and display are handed to the base class's native interaction renderer on the
        // given activity.
        renderNativeInteraction(activity);
        long cost = System.currentTimeMillis() - currentTime;
        if(cost > 1692001317042L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTime;
        if(cost > 1692001317042L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This type marks the worker as interstitial, as opposed to the other ad types the base
        // adapter can serve.
        return AdSourceType.INTERACTION;
    }
}
