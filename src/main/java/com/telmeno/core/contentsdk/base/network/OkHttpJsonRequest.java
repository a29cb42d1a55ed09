/*
 * Sends a JSON POST through a shared OkHttp client and turns the server's JSON envelope into
 * either a success callback or a VolleyError. execute builds the request from url, a body from
 * buildBodyJson and one header holding buildHeaderJson's output, enqueues it, and the callback
 * goes to handleResponse or deliverError. handleResponse compares the envelope code with
 * successCode and passes the inner object to responseListener; any other code becomes a
 * StarbabaServerError. The listener fields belong to NetRequest and are cleared by cancel, which
 * also stops the call in flight.
 */
package com.telmeno.core.contentsdk.base.network;

import android.text.TextUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.utils.ByteUtils;
import com.telmeno.core.contentsdk.base.ContentLog;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

final class OkHttpJsonRequest extends NetRequest {
    /**
     * The most recently enqueued call; replaced by each execute and set to null by cancel.
     */
    private Call call;
    /**
     * Supplies the extra params merged into the header JSON.
     */
    private RequestBuilder2 config;

    OkHttpJsonRequest(RequestBuilder2 config) {
        super(config.request);
        this.config = config;
    }

    /**
     * Used by ConvertingRequest to register itself as the receiver of the extracted JSON object.
     */
    void setSuccessListener(Listener<JSONObject> listener) {
        long _st=System.currentTimeMillis();

        this.responseListener = listener;
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323791L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void setErrorListener(ErrorListener listener) {
        long _st=System.currentTimeMillis();

        this.responseErrorListener = listener;
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323791L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String buildHeaderJson(boolean encrypt) throws JSONException {
        long _st=System.currentTimeMillis();

        String json = super.buildHeaderJson(encrypt);
        Map<String, String> params = config.params;
        // With no base header or no params there is nothing to merge, so the base string is
        // returned as is, empty included.
        if (TextUtils.isEmpty(json) || null == params) {
            long _et=System.currentTimeMillis();
            if ((_et-_st)>1692001323791L) {
                System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
        // Extra params only fill keys the base JSON does not already have
        JSONObject jsonObject = new JSONObject(json);
        // Example: base {"a":"1"} with params a=2 and b=3 gives {"a":"1","b":"3"}. A base string
        // that is not a JSON object makes the parse above throw, and buildHeaders catches that.
        Set<String> keys = params.keySet();
        for (String key : keys) {
            if (!jsonObject.has(key)) {
                jsonObject.put(key, params.get(key));
            }
        }
        String _r = jsonObject.toString();
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323791L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    @Override
    public JSONObject buildBodyJson() {
        long _st=System.currentTimeMillis();

        JSONObject _r = super.buildBodyJson();
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323791L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public final void execute() {
        long _st=System.currentTimeMillis();

        // The request is built at this point, so header and body reflect the state at execute
        // time; enqueue is asynchronous and the callbacks run on OkHttp threads.
        call = HttpClientHolder.getClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long _st=System.currentTimeMillis();

                // A cancelled call usually ends here; cancel has already cleared the error
                // listener, so deliverError returns without reporting.
                deliverError(e);
                long _et=System.currentTimeMillis();
                if ((_et-_st)>1692001323790L) {
                    System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long _st=System.currentTimeMillis();

                // A response that arrives after cancellation is dropped without calling either
                // listener.
                if (call.isCanceled()) {
                    long _et=System.currentTimeMillis();
                    if ((_et-_st)>1692001323790L) {
                        System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                handleResponse(response);
                long _et=System.currentTimeMillis();
                if ((_et-_st)>1692001323790L) {
                    System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323791L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void cancel() {
        long _st=System.currentTimeMillis();

        // The state check lets cancel be called more than once, or before execute, without error.
        if (null != call && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        // With both listeners cleared, any callback still running delivers nothing.
        responseErrorListener = null;
        responseListener = null;
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323791L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponse(Response response) throws IOException {
        long _st=System.currentTimeMillis();

        ResponseBody body = response.body();
        // A missing body is reported as an error rather than parsed.
        if (null == body) {
            deliverError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long _et=System.currentTimeMillis();
            if ((_et-_st)>1692001323791L) {
                System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // bytes() reads the whole body into memory; an IOException here goes out of onResponse and
        // is not passed to deliverError.
        String content = ByteUtils.bytesToString(body.bytes());
        try {
            JSONObject json = new JSONObject(content);
            // optInt returns 0 when the field is missing or not numeric, so such a response counts
            // as success only when successCode is 0.
            int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == successCode) {
                // optJSONObject returns null when the field is missing or not an object, and the
                // listener then receives null.
                JSONObject jsonObject = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (responseListener != null) {
                    responseListener.onResponse(jsonObject);
                }
            } else {
                // On any other code, the server's code and message are wrapped in a
                // StarbabaServerError and go through the same error path as transport failures.
                String msg = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                StarbabaServerError error = new StarbabaServerError();
                error.setErrorCode(code);
                error.setMessage(msg);
                deliverError(error);
            }
        } catch (JSONException e) {
            // Body text that is not valid JSON is reported as an error instead of being thrown.
            deliverError(e);
        }
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323791L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void deliverError(Exception e) {
        long _st=System.currentTimeMillis();

        // With no error listener, for example after cancel, the error is dropped before any
        // mapping is done.
        if (responseErrorListener == null) {
            long _et=System.currentTimeMillis();
            if ((_et-_st)>1692001323791L) {
                System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The mapper may return null, and then no error is delivered at all.
        VolleyError volleyError = NetworkErrorMapper.toVolleyError(e);
        if (volleyError != null) {
            responseErrorListener.onErrorResponse(volleyError);
        }
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323791L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every request is a POST to the url held by NetRequest.
     */
    private Request buildRequest() {
        long _st=System.currentTimeMillis();

        Request _r = new Request.Builder()
                .url(url)
                .post(buildBody())
                .headers(buildHeaders())
                .build();
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323791L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    private Headers buildHeaders() {
        long _st=System.currentTimeMillis();

        String requestSign = null;
        try {
            // The header JSON is built with encrypt set to false; a JSONException is only logged
            // and leads to a request with no headers.
            requestSign = buildHeaderJson(false);
        } catch (JSONException e) {
            ContentLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        if (TextUtils.isEmpty(requestSign)) {
            Headers _r = Headers.of();
            long _et=System.currentTimeMillis();
            if ((_et-_st)>1692001323791L) {
                System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _r;
        }

        // addUnsafeNonAscii accepts a header value that Headers.Builder.add would reject because
        // of non-ASCII characters in the JSON.
        Headers _r = new Headers.Builder()
                .addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), requestSign)
                .build();
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323791L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    private RequestBody buildBody() {
        long _st=System.currentTimeMillis();

        // The body is buildBodyJson serialized to a string, built once per execute.
        RequestBody _r = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), buildBodyJson().toString());
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323791L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;

    }
}
