package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppUtils2;
import com.telmeno.core.adcore.core.SdkCore;
import com.telmeno.core.contentsdk.baidu.BaiduModule;
import com.telmeno.core.contentsdk.base.ContentBaseModule;
import com.telmeno.core.contentsdk.base.ContentConfig2;
import com.telmeno.core.contentsdk.base.module.ActivityContentModule;
import com.telmeno.core.contentsdk.base.module.ActivityEventModule;
import com.telmeno.core.contentsdk.base.module.AdLauncherModule;
import com.telmeno.core.contentsdk.base.module.ContentModule;
import com.telmeno.core.contentsdk.base.module.FlaggedContentModule;
import com.telmeno.core.contentsdk.base.module.IJuXiangWanSceneModule;
import com.telmeno.core.contentsdk.base.module.IXiaomanSceneModule;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.content.ContentSdk;

import com.syvetor.basis.componentprovider.ActivationService;
import com.syvetor.basis.componentprovider.BackgroundService;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.EventService;
import com.syvetor.basis.componentprovider.ReportService;
import com.syvetor.basis.componentprovider.TaskService;
import com.syvetor.basis.componentprovider.syh.bean.AdSdkConfigBean;
import com.syvetor.basis.componentprovider.syh.bean.InitConfig;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.syvetor.drama.router.DramaWebBusinessService;
import com.syvetor.syhsdk.AdSdkManager;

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
        ComponentProvider.get().setActivationService(new ActivationService());
        ComponentProvider.get().setTaskService(new TaskService());
        ComponentProvider.get().setReportService(new ReportService());
        ComponentProvider.get().setEventService(new EventService());
        ComponentProvider.get().setBackgroundService(new BackgroundService(application));
        ComponentProvider.get().setWebBusinessService(new DramaWebBusinessService());
        SdkCore.init(application, AppUtils2.isDebug(), AdSdkManager.getInstance().initAdSdk(new AdSdkConfigBean()));
        initContentSdk(application);
        AppBootstrap.getInstance().init();
        AppBootstrap.getInstance().start(new InitConfig());
    }

    /** The content SDK (news, scenes): builds its modules, then inits it on the running ad core. */
    private static void initContentSdk(Application application) {
        ModuleRegistry.register(ContentModule.class, new ContentBaseModule());
        ModuleRegistry.register(LoaderModule.class, new BaiduModule());
        ModuleRegistry.register(AdLauncherModule.class, new AdLauncherModule.DefaultAdLauncherModule());
        ModuleRegistry.register(FlaggedContentModule.class, new FlaggedContentModule.DefaultFlaggedContentModule());
        ModuleRegistry.register(ActivityContentModule.class, new ActivityContentModule.DefaultActivityContentModule());
        ModuleRegistry.register(ActivityEventModule.class, new ActivityEventModule.DefaultActivityEventModule());
        ModuleRegistry.register(IXiaomanSceneModule.class, new IXiaomanSceneModule.DefaultModule());
        ModuleRegistry.register(IJuXiangWanSceneModule.class, new IJuXiangWanSceneModule.DefaultModule());
        ContentSdk.init(application, ContentConfig2.builder().setEnabled(AppUtils2.isDebug()).build());
    }
}
