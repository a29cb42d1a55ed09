/*
 * Passes each OkHttp call through, first rebuilding the request when one header's value, parsed as
 * a JSON object, contains a given key, which is then removed from that value. When ContentLog is
 * enabled, it logs the original request before proceeding and logs the request together with the
 * response body afterwards. Request bodies are turned into text by writing them into a fresh
 * Buffer. Response bodies are fully buffered and read from a clone, so the response handed back
 * still carries its unread body.
 */
package com.telmeno.core.contentsdk.base.network;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;

final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        Request originalRequest = chain.request();

        // 从请求头的 JSON 值中移除指定字段后重建请求
        Headers headers = originalRequest.headers();
        // If the header is missing or empty, a separately decrypted fallback string is parsed as
        // the JSON instead.
        String headerValue = headers.get(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        if (headerValue == null || headerValue.isEmpty()) {
            headerValue = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        }
        // newRequest stays null whenever no rewrite happens, and the null check after the try
        // block then selects originalRequest.
        Request newRequest;
        try {
            // A header value that is not a JSON object throws JSONException, which is logged and
            // leaves the request unchanged.
            JSONObject jsonObject = new JSONObject(headerValue);
            if (jsonObject.has(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                // set replaces every existing value of that header with the serialized object
                // minus the removed key; the other headers are copied unchanged.
                Headers newHeaders = headers.newBuilder()
                        .set(StringDecoder.decrypt(new byte[]{}, new byte[]{}), jsonObject.toString()).build();
                newRequest = originalRequest.newBuilder().headers(newHeaders).build();
            } else {
                newRequest = null;
            }
        } catch (JSONException e) {
            ContentLog.logException(StringDecoder.decrypt(new byte[]{}, new byte[]{}), e);
            newRequest = null;
        }
        if (newRequest == null) {
            newRequest = originalRequest;
        }
        // Both log calls receive originalRequest rather than newRequest, so the logged header
        // value is taken from the request before any rewrite.
        logRequest(originalRequest);

        // IOExceptions from the rest of the chain are not caught here and propagate to the caller,
        // skipping logExchange.
        Response response = chain.proceed(newRequest);

        logExchange(originalRequest, response);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // The elapsed milliseconds are printed only when they exceed this constant; every timing
        // block in this class uses the same test.
        if (duration > 1692001323790L) {
            System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    private void logExchange(Request request, Response response) {
        long startTime = System.currentTimeMillis();
        // With logging disabled, neither body is read, so no request body is re-serialized and no
        // response body is buffered.
        if (!ContentLog.isEnabled()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1692001323790L) {
                System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        HttpUrl url = request.url();
        String logId = request.header(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        String method = request.method();
        // The request body is serialized again here, having already been written once in
        // logRequest.
        String reqBody = readRequestBody(request.body());
        String resBody = readResponseBody(response.body());
        // The header lookup returns null when the header is absent, and string concatenation then
        // inserts the text "null" into the message.
        ContentLog.logDebug(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + method + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + url + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + logId + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + reqBody + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + resBody + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1692001323790L) {
            System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void logRequest(Request request) {
        long startTime = System.currentTimeMillis();
        if (!ContentLog.isEnabled()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1692001323790L) {
                System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        HttpUrl url = request.url();
        String logId = request.header(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        String method = request.method();
        String reqBody = readRequestBody(request.body());
        ContentLog.logDebug(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + method + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + url + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + logId + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + reqBody + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1692001323790L) {
            System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null body yields an empty string; if writeTo fails, the exception is logged and whatever
     * bytes reached the buffer are still decoded.
     */
    private String readRequestBody(RequestBody requestBody) {
        long startTime = System.currentTimeMillis();
        if (requestBody == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1692001323790L) {
                System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        final Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            ContentLog.logException(StringDecoder.decrypt(new byte[]{}, new byte[]{}), e);
        }
        MediaType type = requestBody.contentType();
        // The outer null check covers a missing content type; charset(UTF_8) covers a content type
        // with no charset parameter, so UTF-8 is used in both cases.
        Charset charset = type != null ? type.charset(StandardCharsets.UTF_8) : null;
        String result = buffer.readString(charset != null ? charset : StandardCharsets.UTF_8);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1692001323790L) {
            System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private String readResponseBody(ResponseBody responseBody) {
        long startTime = System.currentTimeMillis();
        if (responseBody == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1692001323790L) {
                System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        BufferedSource source = responseBody.source();
        // contentLength is -1 when the length is unknown, for example with chunked transfer, so
        // such bodies still go on to be read.
        long contentLength = responseBody.contentLength();
        try{
            // Asking for Long.MAX_VALUE bytes makes the source buffer the whole body; if this
            // throws, only the bytes already buffered are decoded.
            source.request(Long.MAX_VALUE);
        }catch(IOException e){

        }
        // This is the source's own buffer, the one the caller will later read from, not a separate
        // copy.
        Buffer buffer = source.getBuffer();
        MediaType type = responseBody.contentType();
        Charset charset = type != null ? type.charset(StandardCharsets.UTF_8) : null;

        // Only a declared length of exactly 0 returns early; a length of 120 or -1 falls through
        // to decoding whatever was buffered.
        if(contentLength == 0) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1692001323790L) {
                System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // 读取缓冲区副本，不消耗原响应体
        final String result = buffer.clone().readString(
                charset != null ? charset : StandardCharsets.UTF_8);
        // The early return for a null body and the return for a zero length both yield "", so
        // callers cannot tell those two cases apart from the result.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1692001323790L) {
            System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
