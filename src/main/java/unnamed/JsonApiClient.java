/*
 * Sends a signed JSON request with OkHttp and reports the outcome through Volley-style listeners
 * on the UI thread. sendPost builds a header JSON from NetJsonUtil, adds a timestamp and an
 * EncodeUtils signature, and puts the result in one request header. It wraps params under a single
 * key and encodes the body. The shared client queues the call. Its callback decodes the reply,
 * checks a numeric code and hands each case to a small handler, which logs the exchange before
 * calling the listener. Logging happens only while AppLogger is enabled.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetJsonUtil;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiClient {
    protected static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Created on first use by getHttpClient and reused for every request after that.
     */
    private static OkHttpClient httpClient;
    /**
     * Forwards to printFailure; the error handlers call it before they notify the error listener.
     */
    static void logFailure(Call call, String headerJson, final JSONObject json, final Exception error) {
        long startTime = System.currentTimeMillis();

        {
            printFailure(call, headerJson, json, error);
        }

        // The print runs only when the measured gap exceeds the fixed constant; it never changes
        // what the method does.
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1692001317344L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}

    }
    
    /**
     * Forwards to printResponse; used for replies that parsed, whether their code meant success or
     * a server error.
     */
    static void logResponse(Call call, String headerJson, final JSONObject json, final JSONObject response) {
        long startTime = System.currentTimeMillis();

        {
            printResponse(call, headerJson, json, response);
        }

        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1692001317344L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}

    }
    
    public static OkHttpClient getHttpClient() {
        long startTime = System.currentTimeMillis();

        // The first call fixes the settings for all later requests: a 30-second connect timeout,
        // timing events from TimingEventListener, and retry on connection failure.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.createFactory())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient retval = httpClient;

        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1692001317344L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}

        return retval;
    }

    public static void sendPost(final Context context, final String url, final JSONObject params, final com.android.volley.Response.Listener<JSONObject> listener, final com.android.volley.Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // The header object starts from whatever NetJsonUtil builds for this context.
        JSONObject credentials = NetJsonUtil.buildHeaderJson(context);
        // The timestamp is added before signing so the signature covers it, and the signature goes
        // in afterwards under its own key. A JSONException is ignored, so the header may go out
        // without one or both fields.
        try {
            credentials.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String sign = EncodeUtils.sign(credentials);
            credentials.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        } catch (JSONException e) {
        }
        // Frozen as a string, so the same header text is both sent and passed to every log call
        // for this request.
        final String headerJson = credentials.toString();

        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii accepts a header value with non-ASCII characters, which the plain add
        // would reject.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson);

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .headers(headerBuilder.build());

        // With null params no body is set, and Request.Builder then sends a GET to the url.
        if (params != null) {
            JSONObject request = new JSONObject();

            try {
                // params are nested under one key. If the put fails, the error is only printed and
                // the body is sent without them.
                request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The wrapped JSON text goes through EncodeUtils.encode and is sent with a decoded
            // media type.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    , EncodeUtils.encode(request.toString())

            );

            requestBuilder.post(requestBody);
        }

        final Request request = requestBuilder.build();

        OkHttpClient client = getHttpClient();

        // enqueue runs the call on OkHttp's dispatcher threads, so sendPost returns at once and
        // the callbacks below run off the main thread. Each callback moves to the UI thread
        // through ThreadHelper.runOnUiThread before it touches a listener.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                long callbackStart = System.currentTimeMillis();

                // Without an error listener the failure is dropped, including its log lines,
                // because logging happens inside handleFailure.
                if (errorListener != null) {
                    ThreadHelper.runOnUiThread(() -> {
                        handleFailure(call, headerJson, params, e, errorListener);
                    });
                }

                long callbackElapsed = System.currentTimeMillis() - callbackStart; if(callbackElapsed>1692001317344L){System.out.println(callbackElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}

            }

            private void handleFailure(final Call call, final String headerJson, final JSONObject params, final IOException e, final com.android.volley.Response.ErrorListener errorListener) {
                long callbackStart = System.currentTimeMillis();

                logFailure(call, headerJson, params, e);
                // Only the IOException message is carried into the VolleyError; the exception
                // itself is not attached.
                VolleyError error = new VolleyError(e.getMessage());

                errorListener.onErrorResponse(error);

                long callbackElapsed = System.currentTimeMillis() - callbackStart; if(callbackElapsed>1692001317344L){System.out.println(callbackElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}

            }

            @Override
            public void onResponse(final Call call, Response response) {
                long callbackStart = System.currentTimeMillis();

                // The HTTP status is not checked: any response with a body is parsed, and the code
                // field inside decides between success and error.
                try {
                    ResponseBody body = response.body();
                    if(body != null) {
                        // body.string() reads the whole stream once. The raw text is passed
                        // through EncodeUtils.decode before parsing; text that is not a JSON
                        // object throws and ends in the catch below as a ParseError.
                        JSONObject json = new JSONObject(EncodeUtils.decode(body.string()));
                        // optInt returns 0 when the field is missing or not numeric, so a reply
                        // with no code field is treated as success.
                        int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(code == 0) {
                            if (listener != null) {
                                ThreadHelper.runOnUiThread(() -> {
                                    handleSuccess(call, headerJson, params, json, listener);
                                });
                            }
                        } else {
                            // A nonzero code, for example 5, becomes a StarbabaServerError
                            // carrying 5 and the reply's message field.
                            String message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            final StarbabaServerError error = new StarbabaServerError();
                            error.setErrorCode(code);
                            error.setMessage(message);

                            if (errorListener != null) {
                                ThreadHelper.runOnUiThread(() -> {
                                    handleServerError(call, headerJson, params, json, errorListener, error);
                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError wrapping a
                        // NullPointerException, and the stack trace is copied onto it.
                        final NullPointerException exception = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError error = new ParseError(exception);
                        error.setStackTrace(exception.getStackTrace());

                        if (errorListener != null) {
                            ThreadHelper.runOnUiThread(() -> {
                                handleNullBody(call, headerJson, params, exception, errorListener, error);
                            });
                        }
                    }
                } catch (final Exception e) {
                    // Decode and parse failures land here and become a ParseError whose stack
                    // trace matches the cause; the trace is printed only while logging is enabled.
                    if (AppLogger.isEnabled()) {
                        e.printStackTrace();
                    }

                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());

                    if (errorListener != null) {
                        ThreadHelper.runOnUiThread(() -> {
                            handleException(call, headerJson, params, e, errorListener, error);
                        });
                    }
                }

                long callbackElapsed = System.currentTimeMillis() - callbackStart; if(callbackElapsed>1692001317344L){System.out.println(callbackElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}

            }

            private void handleSuccess(final Call call, final String headerJson, final JSONObject params, final JSONObject json, final com.android.volley.Response.Listener<JSONObject> listener) {
                long callbackStart = System.currentTimeMillis();

                logResponse(call, headerJson, params, json);
                // The listener gets one nested object from the reply, not the whole reply;
                // optJSONObject gives null if that field is missing or is not an object.
                listener.onResponse(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));

                long callbackElapsed = System.currentTimeMillis() - callbackStart; if(callbackElapsed>1692001317344L){System.out.println(callbackElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}

            }

            private void handleServerError(final Call call, final String headerJson, final JSONObject params, final JSONObject json, final com.android.volley.Response.ErrorListener errorListener, final StarbabaServerError error) {
                long callbackStart = System.currentTimeMillis();

                // Server errors are logged as responses, because a well-formed reply did arrive.
                logResponse(call, headerJson, params, json);
                errorListener.onErrorResponse(error);

                long callbackElapsed = System.currentTimeMillis() - callbackStart; if(callbackElapsed>1692001317344L){System.out.println(callbackElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}

            }

            private void handleNullBody(final Call call, final String headerJson, final JSONObject params, final NullPointerException exception, final com.android.volley.Response.ErrorListener errorListener, final VolleyError error) {
                long callbackStart = System.currentTimeMillis();

                // Logged as a failure with the synthetic exception, since there was no reply to
                // print.
                logFailure(call, headerJson, params, exception);
                errorListener.onErrorResponse(error);

                long callbackElapsed = System.currentTimeMillis() - callbackStart; if(callbackElapsed>1692001317344L){System.out.println(callbackElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}

            }

            private void handleException(final Call call, final String headerJson, final JSONObject params, final Exception exception, final com.android.volley.Response.ErrorListener errorListener, final VolleyError error) {
                long callbackStart = System.currentTimeMillis();

                logFailure(call, headerJson, params, exception);
                errorListener.onErrorResponse(error);

                long callbackElapsed = System.currentTimeMillis() - callbackStart; if(callbackElapsed>1692001317344L){System.out.println(callbackElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}

            }
        });

        // This span covers only building and queueing the request, not the network exchange,
        // because enqueue does not wait.
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1692001317344L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}

    }




    private static void printResponse(Call call, String headerJson, JSONObject json, JSONObject response) {
        long startTime = System.currentTimeMillis();

        // Every verbose line is skipped unless AppLogger is enabled, so nothing is built or
        // written otherwise.
        if(AppLogger.isEnabled()) {
            String xlogTag = logTag;

            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The method and url come from the call's request, but the body is logged from the
            // original params rather than the encoded body that was sent.
            Request request = call.request();
            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // Null params are logged as an empty string instead of failing.
            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (json == null ? "" : json.toString()));
            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            // The whole decoded reply is logged, not just the nested object the listener receives.
            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1692001317344L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}

    }


    private static void printFailure(Call call, String headerJson, JSONObject json, Exception e) {
        long startTime = System.currentTimeMillis();

        if(AppLogger.isEnabled()) {
            String xlogTag = logTag;

            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Request request = call.request();
            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (json == null ? "" : json.toString()));
            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            // Unlike printResponse, the last detail line is the exception message, which prints as
            // null when the exception has none.
            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            AppLogger.logVerbose(xlogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1692001317344L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}

    }
}
