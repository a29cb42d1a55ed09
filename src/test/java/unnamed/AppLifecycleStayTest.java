package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** S4: back within the relaunch interval, the app stays where it was (a process of its own, as AppLifecycleTrackerTest). */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleStayTest {

    @Test
    public void backWithinIntervalStays() {
        AppLifecycleTrackerTest.relaunchAfterSeconds(30);
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        AppLifecycleTrackerTest.toBackground(page);
        Activity back = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(shadowOf(back).getNextStartedActivity());
        assertEquals(false, back.isFinishing());
    }
}
