/*
 * Sends one member-goods event through PlaybackTracker and one through DramaSensorsTracker, then
 * counts the "track " lines that the Sensors SDK writes under its log tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.drama.model.DramaUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** T1: member-goods events reach the Sensors SDK, also when the server sends a price that is no number. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTrackerTest {

    /**
     * Counts only lines that start with "track ", so other SDK log lines under the same tag are
     * not counted.
     */
    private long tracked() {
        return ShadowLog.getLogsForTag(SensorsDataAPI.TAG).stream()
                .filter(l -> l.msg.startsWith("track ")).count();
    }

    @Test
    public void goodsEventsReachSensorsEvenWithABadPrice() {
        DramaUserInfo.MemberInfo.MemberGoods goods = new DramaUserInfo.MemberInfo.MemberGoods();
        goods.firstPrice = "9.9";
        goods.firstPeriodType = 2;
        goods.firstPeriod = 48;
        // A unit price that cannot be parsed as a number must not stop either event.
        goods.unitPrice = "not-a-number";
        PlaybackTracker.trackPlayResume("page", goods);
        DramaSensorsTracker.trackClick(goods, "page");
        // Two track lines means each call reached the SDK once. The '{' in the first line shows
        // that it carries a properties object.
        assertEquals(2, tracked());
        assertTrue(ShadowLog.getLogsForTag(SensorsDataAPI.TAG).get(0).msg.contains("{"));
    }
}
