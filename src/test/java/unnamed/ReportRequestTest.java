package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.android.volley.VolleyError;
import com.syvetor.backend.LoopbackBackend;
import com.syvetor.drama.home.HomeTestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** D2 (library call, no caller in the tree): ReportRequest asks the backend for the app's data of this device. */
@RunWith(RobolectricTestRunner.class)
public class ReportRequestTest {

    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    @Test
    public void dataRequestWithoutDataInTheAnswerGivesError() {
        LoopbackBackend.start();
        LoopbackBackend.clearRequests();
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        ReportRequest.getInstance().requestData("u1", answer::set, error::set);
        HomeTestSupport.idleUntil(() -> error.get() != null || answer.get() != null);
        // the stand-in answers {}: nothing under the (hidden) data key, so the error listener is told
        assertNotNull("no error", error.get());
        assertEquals(null, answer.get());
        assertEquals(1, LoopbackBackend.requests().stream().filter(r -> r.startsWith("GET /") && r.contains("u1")).count());
    }
}
