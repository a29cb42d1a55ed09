package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.syvetor.basis.utils.UserManager;
import com.syvetor.drama.home.HomeTestSupport;
import com.syvetor.main.LaunchActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** B3: the launch screen starts the VIP gift flow; with no ad for the event value it ends, not VIP. */
@RunWith(RobolectricTestRunner.class)
public class VipGiftManagerTest {

    @Test
    public void giftFlowFromTheLaunchEndsNotVip() {
        EventBus.getDefault().removeStickyEvent(FlagHolder.class);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // the flow waits for the event value; it names an ad position that has no config here
        VipGiftManager.getInstance().onValueReceived(7L);
        // the position's config is asked of the backend first; none answers here, so the ad fails
        HomeTestSupport.idleUntil(() -> EventBus.getDefault().getStickyEvent(FlagHolder.class) != null);
        FlagHolder flag = EventBus.getDefault().getStickyEvent(FlagHolder.class);
        assertNotNull("the flow posted its result", flag);
        assertFalse(flag.isEnabled());
        assertFalse(UserManager.getInstance().isHandled());
    }
}
