/*
 * Keeps one process-wide Volley RequestQueue whose transport is OkHttp. Volley still caches,
 * dispatches and parses. OkHttpNetwork turns each Volley request into an OkHttp call on the client
 * shared with HttpRequests, then turns the answer back into a NetworkResponse. Timeouts therefore
 * come from that client.
 */
package com.syvetor.basis.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The app's one Volley request queue; requests go out through the OkHttp client of {@link HttpRequests}. */
public final class VolleyQueues {
    private static RequestQueue queue;

    private VolleyQueues() {
    }

    /**
     * The first call creates and starts the queue and must pass a non-null context; later calls
     * return the same queue and ignore theirs. Synchronized so two first calls cannot build two
     * queues.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            // The disk cache lives in a "volley" folder under the app's cache directory.
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
            queue = new RequestQueue(new DiskBasedCache(cacheDir), new OkHttpNetwork());
            queue.start();
        }
        return queue;
    }

    /** Volley network over OkHttp. */
    static final class OkHttpNetwork implements Network {
        /**
         * Runs on a Volley network dispatcher thread and blocks there until the call completes.
         */
        @Override
        public NetworkResponse performRequest(Request<?> request) throws VolleyError {
            long start = System.currentTimeMillis();
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
            try {
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
                byte[] body = request.getBody();
                // A null Volley body means no OkHttp body; otherwise the bytes go out with the
                // request's content type.
                RequestBody requestBody = body == null ? null
                        : RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
                switch (request.getMethod()) {
                    // GET sends no body, even if one was built.
                    case Request.Method.GET:
                        builder.get();
                        break;
                    case Request.Method.DELETE:
                        builder.delete(requestBody);
                        break;
                    case Request.Method.PUT:
                        builder.put(requestBody == null ? RequestBody.create(null, new byte[0]) : requestBody);
                        break;
                    default:
                        // POST and any other method land here. OkHttp needs a body for POST and
                        // PUT, so a zero-length body is sent when there is none.
                        builder.post(requestBody == null ? RequestBody.create(null, new byte[0]) : requestBody);
                }
            } catch (AuthFailureError e) {
                throw e;
            }
            try (Response response = HttpRequests.client().newCall(builder.build()).execute()) {
                ResponseBody responseBody = response.body();
                byte[] data = responseBody == null ? new byte[0] : responseBody.bytes();
                List<Header> headers = new ArrayList<>();
                // One Header per distinct name; response.header gives the last value, so a
                // repeated header keeps only that value.
                for (String name : response.headers().names()) {
                    headers.add(new Header(name, response.header(name)));
                }
                // Never marked not-modified; the elapsed time is milliseconds since this method
                // started.
                NetworkResponse networkResponse = new NetworkResponse(response.code(), data, false,
                        System.currentTimeMillis() - start, headers);
                // A non-2xx status becomes a ServerError carrying the full response, so error
                // listeners can read the status and body.
                if (response.code() < 200 || response.code() > 299) {
                    throw new ServerError(networkResponse);
                }
                return networkResponse;
            } catch (IOException e) {
                // Any I/O failure, timeouts included, is reported as a NoConnectionError.
                throw new NoConnectionError(e);
            }
        }
    }
}
