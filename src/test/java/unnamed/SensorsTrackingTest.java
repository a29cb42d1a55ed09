/*
 * Checks that EventBuilder and EventTracker2 deliver their events to the Sensors SDK. It does this
 * by scanning the SensorsDataAPI log tag for "track " lines that contain a given text. The first
 * test registers a config service and an ad-scene service in ServiceLocator before it tracks. The
 * second test registers nothing itself.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** T1: the Sensors reporters hand their events to the analytics SDK. */
@RunWith(RobolectricTestRunner.class)
public class SensorsTrackingTest {
    /**
     * A line matches only if it starts with "track " and contains the text, so other lines that
     * the SDK logs under the tag do not count.
     */
    private static boolean tracked(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SensorsDataAPI")) {
            if (item.msg.startsWith("track ") && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void contentSdkEventCarriesItsParamsToSensors() {
        ServiceLocator.register(ISdkConfigService.class, () -> "Hangzhou");
        // The ad-scene service answers with the test's Application, version code 1, debug off,
        // Android id disabled, an empty product id and a null upload-filter list.
        ServiceLocator.register(IModuleSceneAdService.class, new IModuleSceneAdService() {
            public Application getApplication() { return RuntimeEnvironment.getApplication(); }
            public int getNetMode() { return 0; }
            public boolean isDisableAndroidId() { return true; }
            public int getAppVersionCode() { return 1; }
            public boolean isDebug() { return false; }
            public String getPrdId() { return ""; }
            public List<String> getFilterUploadEventList() { return null; }
            public boolean isOnlyPreInit() { return true; }
        });
        // The pair under an empty key is expected to be left out of the tracked properties, while
        // content_id is kept.
        EventBuilder.builder("content_page_show").put("content_id", "cid-913").put("", "dropped").trackSensors();
        assertTrue(tracked("content_page_show"));
        assertTrue(tracked("cid-913"));
        // "dropped" is the value of the empty-key pair, so it must appear in no track line.
        assertFalse(tracked("dropped"));
    }

    @Test
    public void notificationEventReachesSensors() {
        // The third argument is the text searched for, so it must reach the tracked event.
        EventTracker2.trackEvent("drama-7", "episode-3", "opened-from-notification");
        assertTrue(tracked("opened-from-notification"));
        // Here it is the fourth argument, the detail value, that must reach the tracked event.
        EventTracker2.trackEventDetail("drama-7", "episode-3", "tap", "detail-value-42");
        assertTrue(tracked("detail-value-42"));
    }
}
