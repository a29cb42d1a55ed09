/*
 * Deprecated banner loader that never loads an ad itself: once initialised it reports a load
 * failure with code -100 and hands the request to the next loader through loadNext. A private
 * helper adds the held AdView to the banner container but leaves the container hidden. doShow
 * later reveals it by making the container visible. Results are not cached, and destroy leaves all
 * cleanup to the base loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * description: 横幅广告
 */
@Deprecated
public class BaiduBannerLoader extends AdLoader {
    /**
     * Banner view that attachBannerView places into the container taken from the worker params; it
     * fills the container in both directions.
     */
    private AdView adView;

    public BaiduBannerLoader(Context context, AdSource asce, PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adListener, AdWorkerParams adWorkerParams, String sdkAppId){
        super(context,asce, positionConfigItem,
                adListener,adWorkerParams,sdkAppId);

    }

    private final AtomicBoolean loadingFlag = new AtomicBoolean(false);

    @Override
    protected void loadAfterInit() {
        // Each method here times its own body and prints the elapsed milliseconds only when they
        // exceed the fixed threshold in the check below.
        long startTime=System.currentTimeMillis();
        // 不支持加载，直接上报失败并交给下一个加载器
        loadFailStat(-100, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        // loadNext runs after the failure stat has been recorded, so this failure is reported
        // before the next loader starts.
        loadNext();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317109L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    private void attachBannerView() {
        long startTime=System.currentTimeMillis();
        // The container is hidden before the view is added, so the banner stays invisible until
        // doShow sets it back to VISIBLE.
        params.getBannerContainer().setVisibility(View.GONE);
        params.getBannerContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317109L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime=System.currentTimeMillis();
        // Only toggles visibility, so it depends on the view having already been added to the
        // container.
        params.getBannerContainer().setVisibility(View.VISIBLE);
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317109L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean isSupportCache() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317109L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        // Reports that this loader does not support caching its results.
        return false;
    }



    @Override
    public void destroy() {
        long startTime=System.currentTimeMillis();
        // Cleanup is left entirely to AdLoader.destroy.
        super.destroy();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317109L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }
}
