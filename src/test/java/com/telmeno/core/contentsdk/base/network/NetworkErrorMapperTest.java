/*
 * Pins down how NetworkErrorMapper turns request exceptions into Volley errors and Volley errors
 * into user-facing messages. toVolleyError must wrap each failure in a StarbabaServerError
 * carrying a code from NetworkConstants.ErrorCodes, return null for a cancellation and pass an
 * existing StarbabaServerError through unchanged; normalizeError is checked against the SDK's
 * string resources, including for a null input.
 */
package com.telmeno.core.contentsdk.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.contentsdk.base.R;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;

@RunWith(RobolectricTestRunner.class)
public class NetworkErrorMapperTest {

    /**
     * Fails unless the mapped error is a StarbabaServerError and returns its code, so each
     * assertion below compares codes only.
     */
    private static int code(Exception e) {
        VolleyError error = NetworkErrorMapper.toVolleyError(e);
        assertTrue(error instanceof StarbabaServerError);
        return ((StarbabaServerError) error).getErrorCode();
    }

    /** Request failures map to the error codes the callers show; a cancelled request gives no error. */
    @Test
    public void failuresMapToCodes() {
        assertEquals(NetworkConstants.ErrorCodes.ERROR_JSON, code(new JSONException("x")));
        assertEquals(NetworkConstants.ErrorCodes.ERROR_CONNECT, code(new ConnectException()));
        assertEquals(NetworkConstants.ErrorCodes.ERROR_TIMEOUT, code(new SocketTimeoutException()));
        assertEquals(NetworkConstants.ErrorCodes.ERROR_NETWORK, code(new UnknownHostException()));
        // An exception outside the listed kinds, such as IllegalStateException, falls back to
        // ERROR_UNKNOWN.
        assertEquals(NetworkConstants.ErrorCodes.ERROR_UNKNOWN, code(new IllegalStateException()));
        // A cancelled request yields null, leaving callers nothing to report.
        assertNull(NetworkErrorMapper.toVolleyError(new CancellationException()));
        StarbabaServerError server = new StarbabaServerError();
        // assertSame: an error that is already a StarbabaServerError comes back as the same
        // instance, not rewrapped.
        assertSame(server, NetworkErrorMapper.toVolleyError(server));
    }

    /** Volley errors shown to the user get the SDK's readable messages. */
    @Test
    public void volleyErrorsGetReadableMessages() {
        String noNetwork = RuntimeEnvironment.getApplication().getString(R.string.content_sdk_error_message_no_network);
        assertEquals(noNetwork, NetworkErrorMapper.normalizeError(new NoConnectionError()).getMessage());
        // A null error still gets the generic message instead of failing.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.content_sdk_error_message),
                NetworkErrorMapper.normalizeError(null).getMessage());
    }
}
