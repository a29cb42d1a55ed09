package com.syvetor.drama.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.syvetor.backend.LoopbackBackend;
import com.syvetor.basis.net.NetworkUtils2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DramaRequestModelTest {

    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    private static void await(AtomicReference<?> ref) {
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer", ref.get());
    }

    /** D2: a report goes to the backend host of the one setting, wrapped, and the answer comes back. */
    @Test
    public void reportReachesBackendAndAnswers() throws Exception {
        int port = LoopbackBackend.start();
        LoopbackBackend.clearRequests();
        assertEquals("http://127.0.0.1:" + port, NetworkUtils2.getBaseHost(null));
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        DramaRequestModel.Companion.getInstance().reportAction(1, 2, 3, "x", answer::set, error -> {
            throw new AssertionError(error);
        });
        await(answer);
        assertEquals(0, answer.get().length());
        // the app's own start may send requests too: this report is the one carrying "x"
        List<String> mine = LoopbackBackend.requests().stream().filter(r -> r.contains("\"x\"")).collect(Collectors.toList());
        assertEquals(1, mine.size());
        String request = mine.get(0);
        assertTrue(request, request.startsWith("POST / "));
        // the encryption rule is not in the tree: the wrapped fields travel as the caller built them
        JSONObject wrapped = new JSONObject(request.substring("POST / ".length()));
        assertTrue(wrapped.has("header"));
        // the device key is DeviceIdStore's id: a new one is this device's Android id, read under a hidden
        // Settings name (nothing there), so the device has no id to keep
        assertEquals("", wrapped.getJSONObject("header").getString("deviceKey"));
        assertTrue(wrapped.has("data"));
    }

    /** With no backend at the host, the error listener is told. */
    @Test
    public void unreachableBackendGivesError() {
        System.setProperty(NetworkUtils2.HOST_PROPERTY, "http://127.0.0.1:9");
        AtomicReference<VolleyError> error = new AtomicReference<>();
        DramaRequestModel.Companion.getInstance().fetchSummary(response -> {
            throw new AssertionError("answered " + response);
        }, error::set);
        await(error);
        System.clearProperty(NetworkUtils2.HOST_PROPERTY);
    }
}
