package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** S4: foreground/background of the whole app, as AppLifecycleTracker sees it. */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTrackerTest {
    private final Recorder recorder = new Recorder();

    static class Recorder extends SensorMainBusinessService {
        int foreground;
        int background;
        boolean blocked;

        @Override
        public void onAppForeground() {
            foreground++;
        }

        @Override
        public void onAppBackground() {
            background++;
        }

        @Override
        public boolean isBlocked() {
            return blocked;
        }
    }

    @Before
    public void setUp() throws Exception {
        // the tracker is a process singleton: start each test with no activity started
        Field count = AppLifecycleTracker.class.getDeclaredField("startedCount");
        count.setAccessible(true);
        count.setInt(AppLifecycleTracker.getInstance(), 0);
        Field stop = AppLifecycleTracker.class.getDeclaredField("stopTime");
        stop.setAccessible(true);
        stop.setLong(AppLifecycleTracker.getInstance(), -1);
        ComponentProvider.get().setMainBusinessService(recorder);
    }

    @After
    public void tearDown() {
        ComponentProvider.get().setMainBusinessService(new SensorMainBusinessService());
    }

    @Test
    public void foregroundAndBackgroundReachTheMainService() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, recorder.foreground);
        assertEquals(0, recorder.background);
        main.pause().stop();
        assertEquals(1, recorder.background);
        // back from the background: relaunch is off by default, so the main screen just resumes
        main.restart().resume();
        assertEquals(2, recorder.foreground);
        main.pause().stop().destroy();
    }

    /** Relaunch on: coming back routes to the splash, whose route path is a hidden string. */
    @Test
    public void relaunchStopsOnHiddenRoute() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_manager", Context.MODE_PRIVATE)
                .edit().putBoolean("relaunch_enabled", true).commit();
        UserManager.getInstance().agreePrivacy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        try {
            main.restart();
            fail("the relaunch route was opened");
        } catch (HandlerException expected) {
            // ARouter.build("") in AppLifecycleTracker.onActivityStarted
        }
        assertEquals(1, recorder.foreground);

        // a main service that blocks the route keeps the app where it was
        recorder.blocked = true;
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        again.pause().stop();
        again.restart().resume();
        assertTrue(recorder.foreground >= 2);
        again.pause().stop().destroy();
    }
}
