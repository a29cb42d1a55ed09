/*
 * Decorates an IInteractionAdRender and hands the same renderer to NativeAdContainerWrapper. Both
 * countdown methods forward straight to that renderer, so the countdown view and its text come
 * entirely from the wrapped object.
 */
package unnamed;

import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;

/**
 * 互动广告渲染包装，带倒计时功能
 */
public class InteractionAdRenderWrapper extends NativeAdContainerWrapper implements IInteractionAdRender {

    /**
     * The same object given to the superclass, held here under the IInteractionAdRender type so
     * the countdown calls need no cast.
     */
    protected final IInteractionAdRender renderer;

    public InteractionAdRenderWrapper(IInteractionAdRender renderer) {
        super(renderer);
        this.renderer = renderer;
    }

    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        TextView countdownTV = renderer.getCountdownTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTV;
    }

    /**
     * The seconds value is forwarded unchanged; any formatting or range handling is up to the
     * wrapped renderer.
     */
    @Override
    public void renderCountdownTime(int countdownSeconds) {
        long startTime = System.currentTimeMillis();
        renderer.renderCountdownTime(countdownSeconds);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
