package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppUtils2;
import com.telmeno.core.adcore.core.SdkCore;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.bean.InitConfig;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.syvetor.drama.router.DramaWebBusinessService;

import unnamed.AppBootstrap;
import unnamed.BaseApplicationDelegate;

/**
 * Starts the app: application holder for AppContext, the router, the drama module's providers, the ad core and AppBootstrap.
 */
public class MainApplicationDelegate extends BaseApplicationDelegate {

    @Override
    public void init(Application application) {
        super.init(application);
        AppContext.init(this);
        if (AppUtils2.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
        // the drama module's providers, where the code looks them up
        ComponentProvider.get().setMainBusinessService(new DramaMainBusinessService());
        ComponentProvider.get().setWebBusinessService(new DramaWebBusinessService());
        SdkCore.init(application, AppUtils2.isDebug());
        AppBootstrap.getInstance().init();
        AppBootstrap.getInstance().start(new InitConfig());
    }
}
