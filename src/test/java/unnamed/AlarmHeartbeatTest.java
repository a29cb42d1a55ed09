package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** T5: the heartbeat (every 25 minutes: the ad trackers' reports and a statistics event) stops before its first alarm. */
@RunWith(RobolectricTestRunner.class)
public class AlarmHeartbeatTest {
    @Test
    public void heartbeatStopsOnItsHiddenAlarmAction() {
        // the alarm action is a hidden string: the registry gives no scheduler for "", so scheduling throws
        assertNull(AlarmSchedulerRegistry.getInstance(RuntimeEnvironment.getApplication()).get(""));
        assertThrows(NullPointerException.class, AlarmHeartbeat::start);
    }
}
