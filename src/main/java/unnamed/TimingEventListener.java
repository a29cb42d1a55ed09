/*
 * Feeds OkHttp's per-call lifecycle events into RequestTimingRecorder, tagging each one with the
 * request URL as a string. createFactory hands OkHttp a factory that builds a fresh listener for
 * every Call, so the url field captured in callStart belongs to one call only and is read by every
 * later callback of that call. OkHttp invokes callStart before the other events of a call, which
 * is what gives url a value before the other callbacks use it. DNS, connect, TLS, header and body
 * phases each report a start and an end, while connection acquisition, release and connect
 * failures reach only the base class.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {
    /**
     * URL of the call this listener belongs to, set in callStart; it is null until then, so any
     * event arriving before callStart would pass null to the recorder.
     */
    private String url;

    /**
     * Its create method runs once per new Call, so three requests through one client yield three
     * separate listeners, each holding its own url.
     */
    public static EventListener.Factory createFactory() {
        final long m = System.currentTimeMillis();
        EventListener.Factory result = new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                final long k = System.currentTimeMillis();
                TimingEventListener to = new TimingEventListener();
                final long l = System.currentTimeMillis() - k;
                if(l > 1692001317343L) {
                    System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return to;
            }
        };
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void callStart(Call call) {
        final long m = System.currentTimeMillis();
        super.callStart(call);
        // Stored before the recorder is told, so this and every later event for the call use the
        // same string key. The recorder receives only this string, not the Call, so it cannot tell
        // apart two calls to the same URL from the arguments alone.
        url = call.request().url().toString();
        RequestTimingRecorder.onCallStart(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        final long m = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        RequestTimingRecorder.onDnsStart(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        final long m = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        RequestTimingRecorder.onDnsEnd(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        final long m = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        RequestTimingRecorder.onConnectStart(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        final long m = System.currentTimeMillis();
        super.secureConnectStart(call);
        RequestTimingRecorder.onSecureConnectStart(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        final long m = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        RequestTimingRecorder.onSecureConnectEnd(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        final long m = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        RequestTimingRecorder.onConnectEnd(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        final long m = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        final long m = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        final long m = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        final long m = System.currentTimeMillis();
        super.requestHeadersStart(call);
        RequestTimingRecorder.onRequestHeadersStart(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        final long m = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        RequestTimingRecorder.onRequestHeadersEnd(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        final long m = System.currentTimeMillis();
        super.requestBodyStart(call);
        RequestTimingRecorder.onRequestBodyStart(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        final long m = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        RequestTimingRecorder.onRequestBodyEnd(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        final long m = System.currentTimeMillis();
        super.responseHeadersStart(call);
        RequestTimingRecorder.onResponseHeadersStart(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        final long m = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        RequestTimingRecorder.onResponseHeadersEnd(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        final long m = System.currentTimeMillis();
        super.responseBodyStart(call);
        RequestTimingRecorder.onResponseBodyStart(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        final long m = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        RequestTimingRecorder.onResponseBodyEnd(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void callEnd(Call call) {
        final long m = System.currentTimeMillis();
        super.callEnd(call);
        RequestTimingRecorder.onCallEnd(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        final long m = System.currentTimeMillis();
        super.callFailed(call, ioe);
        RequestTimingRecorder.onCallFailed(url);
        final long l = System.currentTimeMillis() - m;
        if(l > 1692001317343L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
