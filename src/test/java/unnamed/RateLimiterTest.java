package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Show rate limit: shows in the time window (pending and finished) count against the maximum. */
@RunWith(RobolectricTestRunner.class)
public class RateLimiterTest {

    // the limited position and ad type are hidden strings, i.e. ""
    @Test
    public void limitsShowsInTheWindowAndFreesThemAfterIt() {
        RateLimiter limiter = new RateLimiter();
        limiter.configure(60, 2);
        assertEquals(0, limiter.shouldShow("scene", "", "t", false, false));
        limiter.onAdEvent("scene", "", "");
        limiter.onRecordUpdate("scene", "", "", 1, "src");
        limiter.onAdEvent("scene2", "", "");
        // one finished and one pending show fill the window
        assertEquals(6, limiter.shouldShow("scene", "", "t", false, false));
        // coin-incentive scenes are never limited
        assertEquals(0, limiter.shouldShow("scene", "", "t", true, false));
        limiter.onRecordUpdate("scene2", "", "", 1, "src");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        assertEquals(0, limiter.shouldShow("scene", "", "t", false, false));
    }

    @Test
    public void switchedOffWithoutWindowOrMaximum() {
        RateLimiter limiter = new RateLimiter();
        limiter.configure(0, 1);
        limiter.onAdEvent("scene", "", "");
        assertEquals(0, limiter.shouldShow("scene", "", "t", false, false));
    }
}
