package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.backend.LoopbackBackend;
import com.telmeno.core.adcore.core.AdContextProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T3: the ad core's start queries the device's CDID; it is uploaded once a user is known. */
@RunWith(RobolectricTestRunner.class)
public class CdidManagerTest {
    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    @Test
    public void startQueriesTheCdidAndUploadsItLater() throws Exception {
        String cdid = AdContextProvider.getIdProvider().getCdid();
        assertTrue(String.valueOf(cdid), cdid != null && cdid.matches("[0-9a-f]{32}"));

        LoopbackBackend.start();
        LoopbackBackend.clearRequests();
        CdidManager.getInstance().retryPendingCdid();
        boolean uploaded = false;
        for (int i = 0; i < 300 && !uploaded; i++) {
            Thread.sleep(10);
            for (String r : LoopbackBackend.requests()) uploaded |= r.contains("/user/cdid") && r.contains(cdid);
        }
        assertTrue(String.valueOf(LoopbackBackend.requests()), uploaded);
        assertEquals(cdid, AdContextProvider.getIdProvider().getCdid());
    }
}
