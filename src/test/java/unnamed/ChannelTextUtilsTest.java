package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T3: the channel text comes from the ad core's start parameters; channel codes map by range. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTextUtilsTest {
    @Test
    public void channelIdFromTheSdkParametersAndCodeRanges() {
        ChannelTextUtils.cachedChannelId = null;
        // the app-store platform id and the compared channel names are hidden (""): the id is ""
        assertEquals("", ChannelTextUtils.getChannelId());
        assertEquals("text", ChannelTextUtils.replacePlaceholders("text"));
        assertFalse(ChannelTextUtils.isSpecialChannel());
        assertEquals(ChannelTextUtils.rangeValue14000, ChannelTextUtils.mapCodeToValue("14001"));
        assertEquals("16000", ChannelTextUtils.mapCodeToValue("16000"));
    }
}
