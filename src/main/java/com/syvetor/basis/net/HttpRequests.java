/*
 * Sends JSON POSTs on the shared OkHttp client and hands the parsed answer or the error to
 * Volley-style listeners on the main thread. post enqueues the call, and OkHttp runs the callback
 * on its own thread. Each outcome is then re-posted through the main-thread handler, so listeners
 * may touch the UI. The same client also carries VolleyQueues' requests, so its timeouts hold on
 * both paths.
 */
package com.syvetor.basis.net;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/** JSON POSTs with OkHttp; the answer comes back on the main thread through Volley's listeners. */
public final class HttpRequests {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpRequests() {
    }

    public static OkHttpClient client() {
        return CLIENT;
    }

    public static Call post(String url, JSONObject body, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        // A null body is sent as the empty object "{}".
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, body == null ? "{}" : body.toString()))
                .build();
        Call call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(errorListener, new VolleyError(e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                // The body is read in full before the status check, so try-with-resources closes
                // it on every branch. A non-2xx answer becomes a VolleyError whose message is
                // "HTTP " plus the code, e.g. "HTTP 500".
                try (ResponseBody responseBody = response.body()) {
                    String text = responseBody == null ? "" : responseBody.string();
                    if (!response.isSuccessful()) {
                        deliverError(errorListener, new VolleyError("HTTP " + response.code()));
                        return;
                    }
                    // An empty 2xx body parses as an empty object. Text that is not a JSON object
                    // throws JSONException and goes to the error listener instead.
                    JSONObject json = new JSONObject(text.isEmpty() ? "{}" : text);
                    // Parsing happens on the OkHttp thread and only delivery moves to the main
                    // thread; a null listener simply drops the answer.
                    MAIN.post(() -> {
                        if (listener != null) listener.onResponse(json);
                    });
                } catch (IOException | JSONException e) {
                    deliverError(errorListener, new VolleyError(e));
                }
            }
        });
        // Returned so the caller can cancel the call.
        return call;
    }

    public static void send(String url, JSONObject body, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        // Same as post with the Call dropped, so the caller has no handle to cancel it.
        post(url, body, listener, errorListener);
    }

    /**
     * Every failure path goes through here, so errors arrive on the main thread like successes do;
     * a null error listener ignores them.
     */
    private static void deliverError(Response.ErrorListener errorListener, VolleyError error) {
        MAIN.post(() -> {
            if (errorListener != null) errorListener.onErrorResponse(error);
        });
    }
}
