package unnamed;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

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
        Application first = (Application) appField.get(bootstrap);
        if (first != app) {
            // this test's MainApplication.onCreate ran AppBootstrap.init(), which registered the lifecycle
            // tracker on the first Application: move that (latest) registration to this test's Application
            Field callbacksField = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            callbacksField.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<Application.ActivityLifecycleCallbacks> callbacks =
                    (List<Application.ActivityLifecycleCallbacks>) callbacksField.get(first);
            Application.ActivityLifecycleCallbacks tracker = null;
            synchronized (callbacks) {
                for (int i = callbacks.size() - 1; i >= 0 && tracker == null; i--) {
                    if (callbacks.get(i).getClass().getName().startsWith(AppLifecycleTracker.class.getName())) {
                        tracker = callbacks.remove(i);
                    }
                }
            }
            app.registerActivityLifecycleCallbacks(tracker);
            appField.set(bootstrap, app);
        }
        return app;
    }

    private static void set(Class<?> cls, Object target, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
