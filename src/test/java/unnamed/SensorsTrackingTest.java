package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** T1: the Sensors reporters hand their events to the analytics SDK. */
@RunWith(RobolectricTestRunner.class)
public class SensorsTrackingTest {
    private static boolean tracked(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SensorsDataAPI")) {
            if (item.msg.startsWith("track ") && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void notificationEventReachesSensors() {
        EventTracker2.trackEvent("drama-7", "episode-3", "opened-from-notification");
        assertTrue(tracked("opened-from-notification"));
        EventTracker2.trackEventDetail("drama-7", "episode-3", "tap", "detail-value-42");
        assertTrue(tracked("detail-value-42"));
    }
}
