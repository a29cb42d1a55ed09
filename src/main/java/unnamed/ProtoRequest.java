/*
 * Sends a protobuf message over Volley and delivers a typed protobuf reply. A caller gets a
 * ProtoRequestBuilder from newBuilder, sets the request message and the inherited settings, and
 * calls create or build to get a ProtoRequest. The base class receives that request and calls
 * createRequest with an auth token, which wraps everything in a ProtoVolleyRequest. That Volley
 * request sends the serialized message with the token as a header and returns raw bytes.
 * handleResponse then unwraps the NetProtobuf.Response envelope and routes the payload or the
 * error back through ProtoRequest.deliverResponse or deliverError to the listeners set on the base
 * class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The type parameter T is the expected reply message type. T is fixed at newBuilder time by the
 * prototype instance.
 */
public class ProtoRequest<T extends Message> extends com.telmeno.core.base.net.BaseNetRequest<ProtoRequest<T>, T> {
    /**
     * Serialized as the HTTP body. It may be null, and then no body is sent.
     */
    private final Message requestMessage;
    /**
     * Only its type is used. Replies are parsed into a fresh builder of this prototype's type,
     * never into this instance.
     */
    private final T responsePrototype;

    /**
     * Takes the request queue from RequestQueueHolder for this context and records the reply
     * prototype before any other builder setter runs. This is the only way to get a builder, since
     * its constructor is private.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(
            final Context ctx, final T responsePrototype) {        long time = System.currentTimeMillis();
        ProtoRequestBuilder<T> result = new ProtoRequestBuilder<T>(ctx, com.telmeno.core.base.net.RequestQueueHolder.getRequestQueue(ctx)).setResponsePrototypeNotify(responsePrototype);
        long time2 = System.currentTimeMillis();
        if (time2 - time > 1692001317346L) {
            System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies the builder's references once, so calling builder setters after create does not
     * affect this request.
     */
    protected ProtoRequest(final ProtoRequestBuilder<T> builder) {
        super(builder);
        this.requestMessage = builder.requestMessage;
        this.responsePrototype = builder.responsePrototype;
        // Every ProtoRequest starts with ProtoVolleyRequest.DEFAULT_FLAG, which is 0.
        requestFlag = ProtoVolleyRequest.DEFAULT_FLAG;
    }

    @Override
    protected Request<?> createRequest(final String authToken, final JSONObject jsonObject) {        long time = System.currentTimeMillis();
        final Response.Listener<T> listener = new Response.Listener<T>() {
            public void onResponse(final T response) {
                ProtoRequest.this.deliverResponse(authToken, response);
            }
        };
        final Response.ErrorListener errorListener = new Response.ErrorListener() {
            public void onErrorResponse(final VolleyError volleyError) {
                ProtoRequest.this.deliverError(authToken, volleyError);
            }
        };
        // The base-class fields method and url are read here at the time the request is built, not
        // when the builder was configured.
        final ProtoVolleyRequest<T> protoVolleyRequest = new ProtoVolleyRequest<T>(method, url, authToken, requestMessage, responsePrototype, listener, errorListener);
        // A retry policy set on the base class wins. Otherwise Volley's DefaultRetryPolicy applies
        // with a 30000 ms timeout, one retry and multiplier 1.0. Volley grows the timeout by
        // current times multiplier, so the retry waits 30000 + 30000 = 60000 ms.
        if (retryPolicy != null) {
            protoVolleyRequest.setRetryPolicy(retryPolicy);
        }
        else {
            protoVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        }
        // This logging only runs when AppLogger is enabled, so the JsonFormat conversion costs
        // nothing otherwise.
        if (AppLogger.isEnabled()) {
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // requestData is logged when present. The protobuf request is printed as JSON only
            // when requestData is null, and an empty string stands in when there is no message.
            if (requestData != null) {
                AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestData.toString());
            }
            else {
                AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((requestMessage != null) ? JsonFormat.printToString(requestMessage) : ""));
            }
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time2 = System.currentTimeMillis();
        if (time2 - time > 1692001317346L) {
            System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return protoVolleyRequest;
    }

    /**
     * Called through the success listener built in createRequest, after handleResponse has parsed
     * the payload into a T.
     */
    private void deliverResponse(final String authToken, final Message message) {        long time = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((requestMessage != null) ? JsonFormat.printToString(requestMessage) : ""));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((message != null) ? JsonFormat.printToString(message) : ""));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null responseListener drops the parsed reply silently. The raw-typed cast bypasses the
        // generic type of the base-class field.
        if (responseListener != null) {
            ((Response.Listener) responseListener).onResponse(message);
        }
        long time2 = System.currentTimeMillis();
        if (time2 - time > 1692001317346L) {
            System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached both from Volley's own failures (timeouts, HTTP errors, ParseError from
     * parseNetworkResponse) and from handleResponse for non-zero envelope codes and malformed
     * payloads.
     */
    private void deliverError(final String authToken, final VolleyError volleyError) {        long time = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((requestMessage != null) ? JsonFormat.printToString(requestMessage) : ""));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            // getMessage can itself be null for some VolleyError instances, and string
            // concatenation then logs "null".
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((volleyError != null) ? volleyError.getMessage() : ""));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Without an error listener the failure is dropped with no other signal.
        if (responseErrorListener != null) {
            responseErrorListener.onErrorResponse(volleyError);
        }
        long time2 = System.currentTimeMillis();
        if (time2 - time > 1692001317346L) {
            System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The response type is byte[] because Volley's parse step only passes the bytes along.
     * Envelope decoding happens later in handleResponse, on Volley's delivery thread.
     */
    public static class ProtoVolleyRequest<T extends Message> extends Request<byte[]> {
        private final MessageLite requestBody;
        /**
         * The only synchronized block on this object is the read of successListener in
         * handleResponse.
         */
        private final Object lock;
        private final Response.Listener<T> successListener;
        private final String authToken;
        private final T responsePrototype;

        @Override
        protected void deliverResponse(final byte[] response) {            long time = System.currentTimeMillis();
            this.handleResponse(response);
            long time2 = System.currentTimeMillis();
            if (time2 - time > 1692001317345L) {
                System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public ProtoVolleyRequest(final int method, final String url, final String authToken, MessageLite requestMessage, final T responsePrototype, final Response.Listener<T> successListener, final Response.ErrorListener errorListener) {
            // The error listener goes to Volley's Request, so this class's deliverError calls in
            // handleResponse reach it through Volley's standard deliverError.
            super(method, url, errorListener);
            this.authToken = authToken;
            this.lock = new Object();
            this.requestBody = requestMessage;
            this.successListener = successListener;
            this.responsePrototype = responsePrototype;
        }

        @Override
        public String getBodyContentType() {            long time = System.currentTimeMillis();
            final String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long time2 = System.currentTimeMillis();
            if (time2 - time > 1692001317345L) {
                System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {            long time = System.currentTimeMillis();
            // With a non-empty token the result is a new map holding only the token header, which
            // replaces anything super.getHeaders would return. With a null or empty token Volley's
            // default headers are used.
            if (!TextUtils.isEmpty(authToken)) {
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                final long time2 = System.currentTimeMillis();
                if (time2 - time > 1692001317345L) {
                    System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return hashMap;
            }
            final Map<String, String> headers = super.getHeaders();
            long time2 = System.currentTimeMillis();
            if (time2 - time > 1692001317345L) {
                System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        @Override
        public byte[] getBody() {            long time = System.currentTimeMillis();
            if (requestBody != null) {
                final byte[] byteArray = requestBody.toByteArray();
                long time2 = System.currentTimeMillis();
                if (time2 - time > 1692001317345L) {
                    System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return byteArray;
            }
            long time3 = System.currentTimeMillis();
            if (time3 - time > 1692001317345L) {
                System.out.println(time3 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A null body makes Volley send the request without a body.
            return null;
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(final NetworkResponse networkResponse) {            long time = System.currentTimeMillis();
            try {
                final Response<byte[]> result = Response.success(networkResponse.data, HttpHeaderParser.parseCacheHeaders(networkResponse));
                long time2 = System.currentTimeMillis();
                if (time2 - time > 1692001317345L) {
                    System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            catch (Exception ex) {
                final Response<byte[]> errorResult = Response.error(new ParseError(ex));
                long time3 = System.currentTimeMillis();
                if (time3 - time > 1692001317345L) {
                    System.out.println(time3 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorResult;
            }
        }

        // Unwraps the server envelope: code 0 carries the payload, any other code is a server error.
        protected void handleResponse(final byte[] array) {            long time = System.currentTimeMillis();
            NetProtobuf.Response response;
            try {
                // parseFrom throws InvalidProtocolBufferException for bytes that are not a valid
                // envelope, including truncated data. That case falls to the catch below.
                response = NetProtobuf.Response.parseFrom(array);
                AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                // Only code 0 is success. If successListener is null the payload is parsed by
                // nobody and no error is raised.
                if (response.getCode() == 0) {
                    if (successListener != null) {
                        final Response.Listener<T> listener;
                        final Object lock = this.lock;
                        synchronized (lock) {
                            listener = successListener;
                        }
                        // newBuilderForType gives an empty builder of the prototype's concrete
                        // type, and mergeFrom parses the envelope's data bytes into it. If the
                        // prototype is a default user-info message, the result is a new user-info
                        // message built from data. A malformed payload throws
                        // InvalidProtocolBufferException here too, so it is reported like a bad
                        // envelope.
                        listener.onResponse((T) this.responsePrototype.newBuilderForType().mergeFrom(response.getData()).build());
                    }
                }
                else {
                    // A non-zero code, for example 3 with msg "denied", becomes a
                    // StarbabaServerError with errorCode 3 and that message. It is delivered as a
                    // failure, and the data field is ignored.
                    final StarbabaServerError starbabaServerError = new StarbabaServerError();
                    starbabaServerError.setErrorCode(response.getCode());
                    starbabaServerError.setMessage(response.getMsg());
                    this.deliverError(starbabaServerError);
                }
            }
            catch (InvalidProtocolBufferException ex) {
                if (AppLogger.isEnabled()) {
                    ex.printStackTrace();
                }
                final ParseError parseError = new ParseError(ex);
                // The stack trace is copied from the protobuf exception so the ParseError points
                // at where parsing failed rather than at this line.
                parseError.setStackTrace(ex.getStackTrace());
                this.deliverError(parseError);
            }
            final long time2 = System.currentTimeMillis();
            if (time2 - time > 1692001317345L) {
                System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * This is the value ProtoRequest's constructor assigns to requestFlag.
         */
        public static final int DEFAULT_FLAG = 0;
    }

    /**
     * The builder extends the base builder, so url, method, listeners, retry policy and
     * requestData are set through inherited setters before create.
     */
    public static class ProtoRequestBuilder<T extends Message> extends com.telmeno.core.base.net.BaseNetRequest.Builder
    {
       /**
        * This field is set by setRequestMessage and may stay null.
        */
       private Message requestMessage;
       /**
        * This field is set once by newBuilder through setResponsePrototypeNotify.
        */
       private T responsePrototype;

       /**
        * Same as create, but typed as the base request for callers that only see
        * BaseNetRequest.Builder.
        */
       @Override
       public com.telmeno.core.base.net.BaseNetRequest build() {
          long time = System.currentTimeMillis();
          ProtoRequest<T> result = this.create();
          long time2 = System.currentTimeMillis();
          if (time2 - time > 1692001317345L) {
             System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return result;
       }

       /**
        * The constructor is private, so instances come only from newBuilder, which guarantees a
        * response prototype is recorded.
        */
       private ProtoRequestBuilder(Context ctx, RequestQueue queue) {
          super(ctx, queue);
       }

       /**
        * Any Message type is accepted, independent of T. Passing null leaves the request without a
        * body.
        */
       public <M extends Message> ProtoRequest.ProtoRequestBuilder<T> setRequestMessage(M requestMessage) {
          long time = System.currentTimeMillis();
          this.requestMessage = requestMessage;
          long time2 = System.currentTimeMillis();
          if (time2 - time > 1692001317345L) {
             System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return this;
       }

       /**
        * The setter is private, so the prototype cannot be swapped after newBuilder has fixed T.
        */
       private ProtoRequest.ProtoRequestBuilder<T> setResponsePrototypeNotify(T responsePrototype) {
          long time = System.currentTimeMillis();
          this.responsePrototype = responsePrototype;
          long time2 = System.currentTimeMillis();
          if (time2 - time > 1692001317345L) {
             System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return this;
       }

       /**
        * Builds a ProtoRequest from the current builder state. Call it only after url is set.
        */
       public ProtoRequest<T> create() {
          long time = System.currentTimeMillis();
          // A missing requestData is replaced by an empty JSONObject, so requestData is never null
          // after create.
          if (this.requestData == null) {
             this.requestData = new JSONObject();
          }
          // A null url fails immediately with IllegalArgumentException, before any request object
          // exists. An empty url string is not rejected here.
          if (this.url == null) {
             IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
             long time2 = System.currentTimeMillis();
             if (time2 - time > 1692001317345L) {
                System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
             throw exception;
          } else {
             ProtoRequest<T> result = new ProtoRequest<T>(this);
             long time2 = System.currentTimeMillis();
             if (time2 - time > 1692001317345L) {
                System.out.println(time2 - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
             return result;
          }
       }
    }
}
