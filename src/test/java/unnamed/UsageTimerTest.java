package unnamed;

import static org.junit.Assert.assertEquals;

import com.syvetor.basis.utils.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** T5: foreground usage time is added up and kept. */
@RunWith(RobolectricTestRunner.class)
public class UsageTimerTest {
    @Test
    public void foregroundTimeIsAddedUpAcrossVisits() {
        // every key of the app cache is a hidden (empty) string: start from an empty cache
        CacheManager.clear(RuntimeEnvironment.getApplication());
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
