package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.syh.bean.InitConfig;
import com.syvetor.basis.utils.UserManager;

import org.robolectric.RuntimeEnvironment;

import cn.tongdun.android.shell.FMAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** T3: the TongDun device id through DeviceIdManager, and the cache's freshness rule. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdManagerTest {
    private final List<String> ids = new ArrayList<>();

    @Before
    public void noSdkResultYet() {
        DeviceIdManager.callbackResult = null;
        DeviceIdManager.directResult = null;
        CacheStore.saveCount(0L);
    }

    @Test
    public void consentStartsTheSdkThenRequestAnswersTheBlackBox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the start initializes the SDK once the user agreed to the privacy terms
        UserManager.getInstance().agreePrivacy();
        AppBootstrap.getInstance().start(new InitConfig());
        for (int i = 0; i < 300 && (DeviceIdManager.callbackResult == null || !FMAgent.onEvent(app).equals(CacheStore.getText())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        DeviceIdManager.requestDeviceId(ids::add);
        assertEquals(1, ids.size());
        assertFalse(ids.get(0).isEmpty());
        assertEquals(FMAgent.onEvent(app), ids.get(0));
        assertEquals(ids.get(0), CacheStore.getText());
    }

    @Test
    public void cachedIdIsUsedForSevenDaysThenDropped() {
        CacheStore.saveText("fp-cached");
        DeviceIdManager.requestDeviceId(ids::add);
        assertEquals("fp-cached", ids.get(0));

        long eightDaysAgo = System.currentTimeMillis() - 8L * 24 * 3600 * 1000;
        DeviceIdManager.saveTimestamp(eightDaysAgo);
        assertEquals(0L, CacheStore.getCount());
        DeviceIdManager.requestDeviceId(ids::add);
        assertEquals(2, ids.size());
        assertEquals("", ids.get(1));
    }
}
