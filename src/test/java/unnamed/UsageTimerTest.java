package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** T5: foreground usage time is added up and kept. */
@RunWith(RobolectricTestRunner.class)
public class UsageTimerTest {
    @Test
    public void foregroundTimeIsAddedUpAcrossVisits() {
        UsageTimer timer = UsageTimer.getInstance();
        long before = timer.getTotalUsageTime();
        timer.onResume();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        timer.onPause();
        timer.onResume();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        timer.onPause();
        assertEquals(before + 35_000, timer.getTotalUsageTime());
    }
}
