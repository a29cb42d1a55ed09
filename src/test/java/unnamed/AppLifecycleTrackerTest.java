package unnamed;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * S4: going to the background and coming back after the relaunch interval. Both steps stop on hidden
 * strings, as the code has it: every CacheManager key is "", so on going to the background
 * onActivityStopped reads getBoolean("") over the Long that UsageTimer keeps under the same key
 * (ClassCastException, after the stop time is taken); back after the interval, the splash route path
 * is "" and ARouter refuses it. The tracker is the process's own (registered on its first Application),
 * so each case runs in a process of its own (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTrackerTest {

    static void relaunchAfterSeconds(int seconds) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_manager", Context.MODE_PRIVATE).edit()
                .putBoolean("privacy_agreed", true)
                .putBoolean("relaunch_enabled", true)
                .putInt("relaunch_interval", seconds)
                .commit();
    }

    @Test
    public void backAfterIntervalGoesToSplashRoute() throws Exception {
        relaunchAfterSeconds(1);
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        toBackground(page);
        // the tracker measures with System.currentTimeMillis(), which the Robolectric clock does not move
        Thread.sleep(1100);
        try {
            // the app comes back to the foreground (the stopped page cannot restart after its failed stop)
            Robolectric.buildActivity(Activity.class).setup();
            fail("the relaunch went nowhere");
        } catch (HandlerException e) {
            // ARouter.build("") with the hidden splash path
            assertTrue(e.getMessage(), e.getMessage().contains("Parameter is invalid"));
        }
    }

    static void toBackground(ActivityController<Activity> page) {
        page.pause();
        try {
            page.stop();
            fail("the background read of the app cache went through");
        } catch (ClassCastException e) {
            // getBoolean("") over UsageTimer's Long
            assertTrue(e.getMessage(), e.getMessage().contains("Long cannot be cast"));
        }
    }
}
