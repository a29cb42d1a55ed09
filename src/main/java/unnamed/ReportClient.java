/*
 * Posts report requests through the request queue inherited from BaseNetController. The caller's
 * parameters get a product ID, device ID and timestamp, then are encoded with EncodeUtils and
 * Base64. The result is placed as a single field in the common request body, which NetParams wraps
 * before the request is marked for encryption. postRequest also adds the user ID, while
 * postRequestWithTimeout skips it and sets a fixed timeout without retries.
 */
package unnamed;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetParams;
import com.syvetor.basis.net.PostRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.EncodeUtils;
import com.syvetor.basis.utils.UserManager;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ReportClient extends BaseNetController {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed object.
     */
    private static volatile ReportClient instance;

    public static ReportClient getInstance() {
        if (instance == null) {
            synchronized (ReportClient.class) {
                if (instance == null) {
                    instance = new ReportClient();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance; the base class receives the Application.
     */
    private ReportClient() {
        super(AppContext.getApplication());
    }

    @Override
    protected String getTag() {
        return com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {});
    }

    // Adds the common fields, encodes the parameters and returns them as Base64;
    // falls back to the plain JSON on failure
    private String buildPayload(JSONObject params) {
        // params is changed in place, so the caller's JSONObject keeps the added fields after the
        // call.
        try {
            params.put(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), RemoteConfigKeys.PRODUCT_ID);
            params.put(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), NetParams.getDeviceId(context));

            params.put(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), System.currentTimeMillis());

            // The JSON is turned into bytes with the platform default charset and passed to
            // EncodeUtils with argument 3; NO_WRAP keeps the Base64 on a single line.
            byte[] compressed = EncodeUtils.encode(params.toString().getBytes(), 3);
            return new String(
                    Base64.encode(compressed, Base64.NO_WRAP),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback still carries whichever common fields were added before the exception.
            return params.toString();
        }
    }

    /**
     * Adds the user ID to extraParams, changing the caller's object, before encoding. Throws if a
     * put or building the body fails, and the request is queued only when every step succeeds. The
     * handle wraps the queued request.
     */
    public RequestHandle postRequest(JSONObject extraParams, Response.Listener<JSONObject> responseListener,
                                     Response.ErrorListener errorListener) throws Exception {
        String reqUrl = NetParams.buildUrl(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), getServicePath(),
                AppUtils2.isDebug());

        // The common params form the outer body, and the encoded payload is a single field inside
        // it.
        JSONObject requestBody = NetParams.getCommonParams(context);
        int userId = UserManager.getInstance().getUserId();
        extraParams.put(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), userId);
        requestBody.put(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), buildPayload(extraParams));

        PostRequest request = new PostRequest(reqUrl,
                NetParams.buildBody(requestBody, AppUtils2.isDebug()), responseListener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Same flow as postRequest, except that no user ID field is added.
     */
    public RequestHandle postRequestWithTimeout(JSONObject extraParams, Response.Listener<JSONObject> responseListener,
                                                Response.ErrorListener errorListener) throws Exception {
        String reqUrl = NetParams.buildUrl(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), getServicePath(),
                AppUtils2.isDebug());

        JSONObject requestBody = NetParams.getCommonParams(context);
        requestBody.put(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), buildPayload(extraParams));

        PostRequest request = new PostRequest(reqUrl,
                NetParams.buildBody(requestBody, AppUtils2.isDebug()), responseListener, errorListener);
        request.setEncrypt(true);
        // 5 second timeout, no retries
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0F));

        requestQueue.add(request);
        return RequestHandle.of(request);
    }

}
