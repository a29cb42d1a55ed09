package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.syh.bean.InitConfig;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * AppBootstrap and AppLifecycleTracker are process singletons, while Robolectric makes a new
 * Application for every test in the same process: the singletons keep the first test's
 * Application. This puts them back in the state a fresh process has after
 * MainApplication.onCreate, on this test's Application.
 */
final class BootstrapTestSupport {
    private BootstrapTestSupport() {
    }

    static Application bootstrapThisApplication() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap bootstrap = AppBootstrap.getInstance();
        set(AppBootstrap.class, null, "initialized", false);
        set(AppLifecycleTracker.class, AppLifecycleTracker.getInstance(), "startedCount", 0);
        set(AppLifecycleTracker.class, AppLifecycleTracker.getInstance(), "stopTime", -1L);
        Field appField = AppBootstrap.class.getDeclaredField("appContext");
        appField.setAccessible(true);
        if (appField.get(bootstrap) != app) {
            // the Application of this test has not been through AppBootstrap yet: run it as the app's delegate does
            appField.set(bootstrap, app);
            bootstrap.init();
            bootstrap.start(new InitConfig());
        }
        return app;
    }

    private static void set(Class<?> cls, Object target, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
