/*
 * Splash-screen loader built on TencentNativeAdLoader. When the worker params supply a banner
 * container, it renders into a SplashStyle; otherwise it falls back to the parent render wrapper.
 * At most one SplashStyle is kept, and destroy releases it.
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

/**
 * 开屏广告
 */
public class SplashAdWorker3 extends TencentNativeAdLoader {

    private SplashStyle splashStyle;


    public SplashAdWorker3(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String className) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, className);

    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        // Null params or a null container both lead to the parent's wrapper.
        ViewGroup splashContainer = null;
        if(params != null){
            splashContainer = params.getBannerContainer();
        }
        if(splashContainer != null){
            // A new style is made on each call, and the previous one is destroyed only after its
            // replacement exists.
            SplashStyle newStyle = new SplashStyle(application, splashContainer);
            if(splashStyle != null){
                splashStyle.destroy();
            }
            splashStyle = newStyle;
            return splashStyle;
        }else{
            return super.wrapperRender(render);
        }

    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the field keeps a later wrapperRender or destroy from destroying the same style
        // twice.
        if(splashStyle != null){
            splashStyle.destroy();
            splashStyle = null;
        }
    }


}
