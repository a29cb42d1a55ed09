package com.syvetor.drama.cache;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** H8: the ad cache loads each of its positions and tries a failed one again a minute later. */
@RunWith(RobolectricTestRunner.class)
public class CacheRegistryTest {

    @Test
    public void failedCacheLoadIsTriedAgainAfterAMinute() {
        CacheRegistry.Companion.getRegistry().refreshAll();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofSeconds(6));
        // the position keys are hidden (""), so no ad is configured and each load fails; the retry waits a minute
        long wait = main.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue("the retry waits about a minute, not " + wait + " ms", wait > 50_000 && wait <= 60_000);
    }
}
