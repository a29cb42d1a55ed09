/*
 * Sends a request through an inner OkHttpJsonRequest and passes each JSON response to two
 * consumers: the raw-JSON listeners taken from NetRequest and, when a converter is set, a typed
 * listener that gets the converted object. The inner request is built from the same
 * RequestBuilder2 and reports back to this object's onResponse and onErrorResponse, which post the
 * listener calls through AdTaskScheduler. Header and body building are handed to the inner
 * request. Callers set the converter and listeners first, then call execute, or loginThenExecute
 * to make sure a user id exists before sending; cancel stops the inner call.
 */
package com.telmeno.core.contentsdk.base.network;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.contentsdk.base.ContentLog;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdTaskScheduler;

/**
 * Implements the raw Listener interface because the inner request calls back with an Object that
 * onResponse casts to JSONObject; T is the type the converter produces.
 */
public final class ConvertingRequest<T> extends NetRequest implements Response.ErrorListener, Response.Listener {
    /**
     * Performs the actual HTTP call and holds the OkHttp Call; every execute and cancel here goes
     * to it.
     */
    private final OkHttpJsonRequest request;
    /**
     * Copied once in the constructor from the fields set up by NetRequest, so later writes to
     * those fields do not change which raw listeners are called.
     */
    private final Response.Listener<JSONObject> jsonSuccessListener;
    private final Response.ErrorListener jsonErrorListener;

    private Response.Listener<T> successListener;
    private Response.ErrorListener errorListener;
    /**
     * Turns the response JSON into T; when null, successListener is never called even if it is
     * set.
     */
    private ResponseParser<T, JSONObject> converter;
    /**
     * Holds the last header JSON string returned by buildHeaderJson.
     */
    private String cachedResponse;


    /**
     * The listener fields are copied before the inner request is wired to this object, so the
     * inner request's listeners are this wrapper, not the caller's raw listeners.
     */
    protected ConvertingRequest(RequestBuilder2 config) {
        super(config.request);
        request = new OkHttpJsonRequest(config);
        jsonSuccessListener = responseListener;
        jsonErrorListener = responseErrorListener;

        request.setSuccessListener(this);
        request.setErrorListener(this);
    }

    @Override
    protected String buildHeaderJson(boolean encrypt) throws JSONException {
        long _st=System.currentTimeMillis();

        // The inner request's header already has config.params merged in, so this string includes
        // them.
        String _r = cachedResponse = request.buildHeaderJson(encrypt);
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323792L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    @Override
    protected JSONObject buildBodyJson() {
        long _st=System.currentTimeMillis();

        JSONObject _r = request.buildBodyJson();
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323792L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    @Override
    public void onResponse(Object response) {
        long _st=System.currentTimeMillis();

        // The object is the one the inner request pulled out of the response envelope, and it can
        // be null when that field is missing.
        deliverResponse((JSONObject) response);
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323792L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The raw listener call is posted first; conversion then runs at once on the calling thread,
     * which is an OkHttp callback thread, and only the typed result is posted. If convert throws,
     * the raw listener has already been scheduled and the typed listener is not.
     */
    public void deliverResponse(JSONObject response) {
        long _st=System.currentTimeMillis();

        if (jsonSuccessListener != null) {
            AdTaskScheduler.post(new Runnable() {
                @Override
                public void run() {
                    long _st=System.currentTimeMillis();

                    jsonSuccessListener.onResponse(response);
                    long _et=System.currentTimeMillis();
                    if ((_et-_st)>1692001323791L) {
                        System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        if (null != converter) {
            // Conversion runs even when no successListener is set, since that null check comes
            // after it.
            final T parsed = converter.convert(response);
            if (null != this.successListener) {
                AdTaskScheduler.post(new Runnable() {
                    @Override
                    public void run() {
                        long _st=System.currentTimeMillis();

                        successListener.onResponse(parsed);
                        long _et=System.currentTimeMillis();
                        if ((_et-_st)>1692001323791L) {
                            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323792L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        long _st=System.currentTimeMillis();

        // The error is normalized once, so both listeners receive the same instance, raw listener
        // first and typed listener second, inside one posted task.
        final VolleyError volleyError = NetworkErrorMapper.normalizeError(error);
        AdTaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                long _st=System.currentTimeMillis();

                if (jsonErrorListener != null) {
                    jsonErrorListener.onErrorResponse(volleyError);
                }
                if (null != errorListener) {
                    errorListener.onErrorResponse(volleyError);
                }
                long _et=System.currentTimeMillis();
                if ((_et-_st)>1692001323791L) {
                    System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323792L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Package-private; returns this so it can be chained with the listener setters before execute.
     */
    ConvertingRequest<T> setConverter(ResponseParser<T, JSONObject> converter) {
        long _st=System.currentTimeMillis();

        this.converter = converter;
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323792L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ConvertingRequest<T> setSuccessListener(Response.Listener<T> successListener) {
        long _st=System.currentTimeMillis();

        this.successListener = successListener;
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323792L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Returns ConvertingRequest<?>, so calls chained after it lose the type parameter.
     */
    public ConvertingRequest<?> setErrorListener(Response.ErrorListener errorListener) {
        long _st=System.currentTimeMillis();

        this.errorListener = errorListener;
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323792L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * If the user service cannot be found, the lookup exception is logged and the method returns
     * without sending and without calling any listener.
     */
    public final void loginThenExecute() {
        long _st=System.currentTimeMillis();

        IUserService service = null;
        try {
            service = ServiceLocator.get(IUserService.class);
        } catch (Exception e) {
            ContentLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _et=System.currentTimeMillis();
            if ((_et-_st)>1692001323792L) {
                System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WxUserLoginResult wxUserInfo = service.getWxUserInfo();
        // A null login result and an empty or null user id are treated the same way, and both
        // start a login before sending.
        if (TextUtils.isEmpty(null == wxUserInfo ? null : wxUserInfo.getUserId())) {
            service.loginByAdHead(new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    long _st=System.currentTimeMillis();

                    // The login result itself is not read; a successful login only triggers
                    // execute.
                    onLoginSuccess((WxUserLoginResult) response);
                    long _et=System.currentTimeMillis();
                    if ((_et-_st)>1692001323792L) {
                        System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void onLoginSuccess(WxUserLoginResult wxUserLoginResult) {
                    long _st=System.currentTimeMillis();

                    execute();
                    long _et=System.currentTimeMillis();
                    if ((_et-_st)>1692001323792L) {
                        System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long _st=System.currentTimeMillis();

                    // A login failure is routed through this request's own error path, so the
                    // caller's error listeners see it as a failed request.
                    ConvertingRequest.this.onErrorResponse(error);
                    long _et=System.currentTimeMillis();
                    if ((_et-_st)>1692001323792L) {
                        System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            execute();
        }
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323792L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call makes the inner request build and enqueue a new OkHttp call from the current
     * header and body.
     */
    public final void execute() {
        long _st=System.currentTimeMillis();

        request.execute();
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323792L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The inner cancel also clears its listeners, which point at this wrapper, so no response or
     * error from the cancelled call is forwarded.
     */
    public final void cancel() {
        long _st=System.currentTimeMillis();

        request.cancel();
        long _et=System.currentTimeMillis();
        if ((_et-_st)>1692001323792L) {
            System.out.println((_et-_st)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
