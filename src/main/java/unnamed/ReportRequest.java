/*
 * Sends data and event requests to the service host through one shared instance reached by
 * getInstance. requestData builds a path from the app identifier, a device id and an optional
 * uuid, then sends it through RequestBuilder2. Its reply goes to handleResponse, which extracts
 * one nested JSON object or reports an error, and its failures go to handleError. sendEvent posts
 * a JSON body with an event string, an optional second field and a third field to a fixed path,
 * and only logs the outcome. Both build their URLs through getUrl from the service host and
 * getFunName.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.net.BaseNetModel;
import com.telmeno.core.base.net.RequestBuilder2;
import com.telmeno.core.base.net.NetJsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest extends BaseNetModel {
    /**
     * Returns the shared instance; Holder builds it on first access.
     */
    public static ReportRequest getInstance() {
        long j = System.currentTimeMillis();
        ReportRequest instance = Holder.get();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001316793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Takes the context from AdContextProvider when Holder is first initialised.
     */
    protected ReportRequest() {
        super(AdContextProvider.getContext());
    }

    private static class Holder {
        /**
         * Created once, when the JVM first initialises Holder during the first getInstance call.
         */
        private static final ReportRequest INSTANCE = new ReportRequest();

        static ReportRequest get() {
            long j = System.currentTimeMillis();
            ReportRequest instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1692001316793L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    @Override
    protected String getUrl(String uuid) {
        long j = System.currentTimeMillis();
        String url = NetJsonUtil.buildUrl(NetJsonUtil.getServiceHost(), getFunName(), uuid);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001316793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * The caller gets a JSONObject, not the raw string, because handleResponse unwraps it first;
     * errorListener receives both network errors and replies that lack the expected object.
     */
    public void requestData(String uuid, Response.Listener<JSONObject> volleyListener, Response.ErrorListener errorListener) {
        long j = System.currentTimeMillis();
        // Uses the preferred id when it is non-empty, otherwise the default id.
        String l = TextUtils.isEmpty(AdContextProvider.getPreferredId()) ? AdContextProvider.getDefaultId() : AdContextProvider.getPreferredId();
        // The path is built from fixed segments, the app identifier and the chosen id, in that
        // order.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdContextProvider.getParams().getAppIdentifier() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l;
        // An empty or null uuid leaves its segment out entirely instead of appending an empty one.
        if (!TextUtils.isEmpty(uuid)) {
            str = str + StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid;
        }
        ((RequestBuilder2) RequestBuilder2.newBuilder(AdContextProvider.getContext()).setUrl(getUrl(str)).setSuccessListener((Response.Listener<String>) response -> handleResponse(volleyListener, errorListener, response)).setFailListener((Response.ErrorListener) error -> handleError(errorListener, error)).build()).request();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001316793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Succeeds only when the body is JSON and holds an object under the expected key; a missing
     * key, a non-object value or malformed JSON all end in the same VolleyError.
     */
    private static void handleResponse(Response.Listener<JSONObject> volleyListener, Response.ErrorListener errorListener, String str) {
        long j = System.currentTimeMillis();
        try {
            JSONObject optJSONObject = new JSONObject(str).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONObject gives null for a missing key or for a value that is not an object,
            // such as a string or an array.
            if (optJSONObject != null) {
                volleyListener.onResponse(optJSONObject);
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1692001316793L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returns early, so the error listener is never called after a response has been
                // delivered.
                return;
            }
        } catch (JSONException e) {
            // unparsable responses are reported through the error listener below
        }
        // Reached both for a null object and after a JSONException, so the listener sees one error
        // for both cases.
        errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001316793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes network failures through unchanged, unlike handleResponse, which wraps parse failures
     * in a new VolleyError.
     */
    private static void handleError(Response.ErrorListener errorListener, VolleyError error) {
        long j = System.currentTimeMillis();
        errorListener.onErrorResponse(error);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001316793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The caller gets no callback: the outcome reaches only onSuccess and onFailure, which log it.
     */
    public void sendEvent(String adEventWrapper, String str2, String str3) {
        long j = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adEventWrapper);
            // The second field is left out, not sent empty, when str2 is null or empty; the first
            // and third are put regardless of their content.
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
            // Any exception thrown while building the body or the request is caught below and only
            // printed.
            requestBuilder().setUrl(url).setRequestData(jSONObject).setSuccessListener((Response.Listener<JSONObject>) response -> onSuccess(response)).setFailListener((Response.ErrorListener) error -> onFailure(error)).setMethod(1).build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001316793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs success only; the response body is ignored.
     */
    private static void onSuccess(JSONObject jSONObject) {
        long j = System.currentTimeMillis();
        AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001316793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the failure message; no retry takes place here.
     */
    private static void onFailure(VolleyError error) {
        long j = System.currentTimeMillis();
        AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001316793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getFunName() {
        long j = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001316793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }
}
