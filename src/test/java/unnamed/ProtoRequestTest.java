package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

/** D2: a protobuf POST; the server's envelope is unwrapped: code 0 gives the payload, any other code an error. */
@RunWith(RobolectricTestRunner.class)
public class ProtoRequestTest {
    private HttpServer server;
    private volatile byte[] answer;
    private final AtomicReference<NetProtobuf.Response> payload = new AtomicReference<>();
    private final AtomicReference<VolleyError> error = new AtomicReference<>();

    @Before
    public void server() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void send() throws InterruptedException {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/bid";
        ProtoRequest<NetProtobuf.Response> proto = (ProtoRequest<NetProtobuf.Response>) ProtoRequest.newBuilder(
                        RuntimeEnvironment.getApplication(), NetProtobuf.Response.getDefaultInstance())
                .setRequestMessage(NetProtobuf.Response.newBuilder().setMsg("ask").build())
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener((Response.Listener<NetProtobuf.Response>) payload::set)
                .setErrorListener(error::set)
                .build();
        // sent with the signed-in user's token (none: no account is kept)
        proto.request();
        for (int i = 0; i < 500 && payload.get() == null && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void codeZeroDeliversThePayload() throws Exception {
        NetProtobuf.Response inner = NetProtobuf.Response.newBuilder().setCode(5).setMsg("bid").build();
        answer = NetProtobuf.Response.newBuilder().setCode(0).setData(inner.toByteString()).build().toByteArray();
        send();
        assertNull(error.get());
        assertEquals("bid", payload.get().getMsg());
        assertEquals(5, payload.get().getCode());
    }

    @Test
    public void otherCodeIsAServerError() throws Exception {
        answer = NetProtobuf.Response.newBuilder().setCode(7).setMsg("no fill").build().toByteArray();
        send();
        assertNull(payload.get());
        assertTrue(error.get() instanceof StarbabaServerError);
        assertEquals(7, ((StarbabaServerError) error.get()).getErrorCode());
        assertEquals("no fill", error.get().getMessage());
    }
}
