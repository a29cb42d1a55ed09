package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.backend.LoopbackBackend;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigStore;
import com.telmeno.core.adcore.core.AdSessionCoreTest;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A4: an ad shown through the core reaches the ad trackers, which report their values to the device activation. */
@RunWith(RobolectricTestRunner.class)
public class AdTrackerHubTest {
    @After
    public void tearDown() {
        PositionConfigStore.getInstance().clear();
        LoopbackBackend.stop();
    }

    @Test
    public void shownAdReportsItsEcpm() throws Exception {
        LoopbackBackend.start();
        PositionConfigBean.PositionConfigItem item = AdSessionCoreTest.slot("reward-1", 6);
        item.setEcpm(500);
        AdSessionCoreTest.position("pos-arpu", item);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-arpu"), new AdWorkerParams());
        worker.load();
        ShadowLooper.idleMainLooper();
        LoopbackBackend.clearRequests();
        worker.show(activity);
        ShadowLooper.idleMainLooper();
        // the eCPM tracker of reward positions (id 7) reports the shown ad's eCPM
        boolean reported = false;
        for (int i = 0; i < 300 && !reported; i++) {
            Thread.sleep(10);
            for (String r : LoopbackBackend.requests()) {
                reported |= r.contains("device-activate") && r.contains("\"trackerId\":7,\"value\":\"500.0\"");
            }
        }
        assertTrue(String.valueOf(LoopbackBackend.requests()), reported);
    }
}
