package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syvetor.backend.LoopbackBackend;
import com.telmeno.core.base.net.NetJsonUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsonApiClientTest {

    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    /** D2: the signed JSON post puts its header under a hidden name (""), which OkHttp refuses before sending. */
    @Test
    public void signedPostStopsAtTheHiddenHeaderName() throws Exception {
        LoopbackBackend.start();
        LoopbackBackend.clearRequests();
        Application app = RuntimeEnvironment.getApplication();
        JSONObject params = new JSONObject().put("goods", "g-7");
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, () -> JsonApiClient.sendPost(app,
                NetJsonUtil.getBaseUrl(), params, answer -> { }, error -> { }));
        assertEquals("name is empty", stop.getMessage());
        Thread.sleep(200);
        assertTrue(LoopbackBackend.requests().stream().noneMatch(r -> r.contains("g-7")));
    }
}
