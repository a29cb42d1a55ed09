/*
 * Checks AppLogger's info logging through Robolectric's ShadowLog. With logging off, a
 * 9000-character message writes nothing. With logging on, the same message is cut into lines of at
 * most 4000 characters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** T4: the SDK log (crash reporting itself stops at the Bugly app id, read under a hidden meta-data key). */
@RunWith(RobolectricTestRunner.class)
public class CrashAndLogTest {
    @After
    public void tearDown() {
        // The on/off switch is set through a static call, so it is turned off again so that it
        // does not carry into other tests.
        AppLogger.setEnabled(false);
    }

    private static List<ShadowLog.LogItem> infoLines() {
        List<ShadowLog.LogItem> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only INFO lines that start with 'x' are kept, so other log output in the process
            // does not change the counts.
            if (item.type == Log.INFO && item.msg.startsWith("x")) {
                lines.add(item);
            }
        }
        return lines;
    }

    @Test
    public void longLogLinesAreSplitIntoChunksOnlyWhenLoggingIsOn() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 9000; i++) {
            text.append('x');
        }
        AppLogger.logInfo("Cdid", text.toString());
        // Nothing is logged while the switch is still off.
        assertEquals(0, infoLines().size());

        AppLogger.setEnabled(true);
        AppLogger.logInfo("Cdid", text.toString());
        List<ShadowLog.LogItem> lines = infoLines();
        // 9000 characters come out as 4000 + 4000 + 1000, which is three lines.
        assertEquals(3, lines.size());
        assertEquals(4000, lines.get(0).msg.length());
        assertEquals(4000, lines.get(1).msg.length());
        assertEquals(1000, lines.get(2).msg.length());
    }
}
