/*
 * Splash variant of the feed ad worker. It reports the SPLASH source type. When the worker params
 * carry a banner container, it renders through a SplashStyle built on that container instead of
 * using the parent's render. At most one SplashStyle is held at a time: each new render destroys
 * the previous one, and destroy() releases the current one after the parent's cleanup.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.SplashStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.syvetor.vipgift.StringDecoder;

public class SplashAdWorker2 extends TTFeedAdWorker {

    /**
     * Style from the latest wrapperRender call that had a container; null before the first such
     * call and after destroy().
     */
    private SplashStyle splashStyle;

    public SplashAdWorker2(Context ctx, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem adPosItem, IAdListener requestListener, AdWorkerParams params, String ideaId) {
        super(ctx, sdkSupplier, adPosItem, requestListener, params, ideaId);
    }

    /**
     * Chooses the render. With params or the container missing it falls back to the parent;
     * otherwise it ignores the given render and returns a new SplashStyle on the container.
     */
    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long methodEvaluationStartTime = System.currentTimeMillis();
        // A null params counts the same as a missing container.
        ViewGroup viewGroup = params == null?null:params.getBannerContainer();
        INativeAdRender resultRender;
        if (viewGroup == null) {
            //没有容器时使用父类的渲染
            resultRender = super.wrapperRender(render);
            long methodEvaluationEndTime = System.currentTimeMillis();
            if ((methodEvaluationEndTime - methodEvaluationStartTime) > 1692001316903L) {
                System.out.println(
                        (methodEvaluationEndTime - methodEvaluationStartTime) + 
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return resultRender;
        }
        SplashStyle splashStyle = new SplashStyle(application,viewGroup);
        // The old style is destroyed only after the new one exists and before the field is
        // overwritten, so the earlier style gets its destroy() call before the reference to it is
        // dropped.
        if(this.splashStyle!=null){
            this.splashStyle.destroy();
        }
        this.splashStyle = splashStyle;
        long methodEvaluationEndTime = System.currentTimeMillis();
        if ((methodEvaluationEndTime - methodEvaluationStartTime) > 1692001316903L) {
            System.out.println(
                    (methodEvaluationEndTime - methodEvaluationStartTime) + 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return splashStyle;
    }

    @Override
    protected AdSourceType getAdSourceType(){
        long methodEvaluationStartTime = System.currentTimeMillis();
        AdSourceType returnType = AdSourceType.SPLASH;
        long methodEvaluationEndTime = System.currentTimeMillis();
        if ((methodEvaluationEndTime - methodEvaluationStartTime) > 1692001316903L) {
            System.out.println(
                    (methodEvaluationEndTime - methodEvaluationStartTime) + 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return returnType;
    }
    @Override
    public void destroy(){
        long methodEvaluationStartTime = System.currentTimeMillis();
        super.destroy();
        // The null check lets destroy() run before any splash render, or more than once; clearing
        // the field keeps a second call from destroying the same style again.
        if(splashStyle!=null){
            splashStyle.destroy();
            splashStyle = null;
        }
        long methodEvaluationEndTime = System.currentTimeMillis();
        if ((methodEvaluationEndTime - methodEvaluationStartTime) > 1692001316903L) {
            System.out.println(
                    (methodEvaluationEndTime - methodEvaluationStartTime) + 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }
}
