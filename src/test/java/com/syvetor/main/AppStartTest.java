package com.syvetor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** S1: the Application ran the start (holder, router, AppBootstrap with its lifecycle tracker). */
    @Test
    public void applicationRunsBootstrap() {
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getApplication());
        // the router was initialised: building a route does not ask for init first
        ARouter.getInstance().build("/start/check");
        assertFalse(UserManager.getInstance().isPrivacyAgreed());

        // the lifecycle tracker AppBootstrap registered: entering the main screen turns data collection on
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        assertFalse(UserManager.getInstance().isPrivacyAgreed());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(UserManager.getInstance().isPrivacyAgreed());
        main.pause().stop().destroy();
        launch.pause().stop().destroy();
    }
}
