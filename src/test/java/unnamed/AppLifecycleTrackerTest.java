package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * S4: going to the background and coming back after the relaunch interval. Both steps stop on hidden
 * strings, as the code has it: every CacheManager key is "", so on going to the background
 * onActivityStopped reads getBoolean("") over the Long that UsageTimer keeps under the same key
 * (ClassCastException, after the stop time is taken); back after the interval, the splash route path
 * is "" and ARouter refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTrackerTest {
    private Application app;

    private void relaunchAfterSeconds(int seconds) throws Exception {
        app = BootstrapTestSupport.bootstrapThisApplication();
        app.getSharedPreferences("user_manager", Context.MODE_PRIVATE).edit()
                .putBoolean("privacy_agreed", true)
                .putBoolean("relaunch_enabled", true)
                .putInt("relaunch_interval", seconds)
                .commit();
    }

    private long usageBefore;

    @Before
    public void keepUsage() throws Exception {
        usageBefore = (Long) usageTotal().get(UsageTimer.getInstance());
    }

    @After
    public void restoreUsage() throws Exception {
        // the usage timer is process-wide: leave it paused and with the total it had before this test
        UsageTimer.getInstance().onPause();
        usageTotal().set(UsageTimer.getInstance(), usageBefore);
    }

    private static java.lang.reflect.Field usageTotal() throws Exception {
        java.lang.reflect.Field field = UsageTimer.class.getDeclaredField("totalTime");
        field.setAccessible(true);
        return field;
    }

    /**
     * S1: the main page's start runs the tracker's own foreground steps (started count, usage timer, foreground
     * hook) before the usage tracker's join, whose timer stops on its hidden key: RepeatingTimer reads
     * getBoolean("") over the Integer kept under the same key.
     */
    @Test
    public void mainPageStartTimesUsageBeforeTheUsageTrackerStops() throws Exception {
        BootstrapTestSupport.bootstrapThisApplication();
        UsageTimer.getInstance().onPause();
        long total = UsageTimer.getInstance().getTotalUsageTime();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            fail("the usage tracker's timer started");
        } catch (ClassCastException e) {
            assertEquals(RepeatingTimer.class.getName(), e.getStackTrace()[2].getClassName());
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertEquals(total + 2000, UsageTimer.getInstance().getTotalUsageTime());
    }

    @Test
    public void backAfterIntervalGoesToSplashRoute() throws Exception {
        relaunchAfterSeconds(1);
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        toBackground(page);
        // the tracker measures with System.currentTimeMillis(), which the Robolectric clock does not move
        sleep(1100);
        try {
            // the app comes back to the foreground (the stopped page cannot restart after its failed stop)
            Robolectric.buildActivity(Activity.class).setup();
            fail("the relaunch went nowhere");
        } catch (HandlerException e) {
            // ARouter.build("") with the hidden splash path
            assertTrue(e.getMessage(), e.getMessage().contains("Parameter is invalid"));
        }
    }

    @Test
    public void backWithinIntervalStays() throws Exception {
        relaunchAfterSeconds(30);
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        toBackground(page);
        Activity back = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(shadowOf(back).getNextStartedActivity());
        assertEquals(false, back.isFinishing());
    }

    private static void toBackground(ActivityController<Activity> page) {
        page.pause();
        try {
            page.stop();
            fail("the background read of the app cache went through");
        } catch (ClassCastException e) {
            // getBoolean("") over UsageTimer's Long
            assertTrue(e.getMessage(), e.getMessage().contains("Long cannot be cast"));
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
