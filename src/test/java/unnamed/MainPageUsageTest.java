package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * S1: the main page's start runs the lifecycle tracker's own foreground steps (started count, usage timer,
 * foreground hook) before the usage tracker's join, whose timer stops on its hidden key: RepeatingTimer reads
 * getBoolean("") over the Integer kept under the same key. A process of its own, as AppLifecycleTrackerTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageUsageTest {

    @Test
    public void mainPageStartTimesUsageBeforeTheUsageTrackerStops() {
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
}
