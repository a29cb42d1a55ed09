/*
 * Singleton client whose methods each build a signed URL with NetworkUtils2.buildUrl, wrap it and
 * an optional JSON body in a NetRequest, mark it encrypted, add it to the shared requestQueue and
 * return a RequestHandle. Bodies start from either getCommonParams or getBaseParams and then get
 * call-specific fields. requestWithDeviceId sends no body. request wraps requestWithBaseParams so
 * that its exceptions reach the error listener instead of the caller.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.EncodeUtils;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class UserApiClient extends BaseNetController {

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private UserApiClient() {
        super(AppContext.getContext());
    }

    /**
     * Volatile for the same reason as in the double-checked locking below: no thread may see a
     * half-built instance.
     */
    private static volatile UserApiClient instance;

    public static UserApiClient getInstance() {
        if (instance == null) {
            synchronized (UserApiClient.class) {
                if (instance == null) {
                    instance = new UserApiClient();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle requestWithDeviceId(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The product id is concatenated between two decoded pieces, so it becomes part of the
        // path that buildUrl signs.
        String url = NetworkUtils2.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + NetworkUtils2.getProductId(AppContext.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), getSignKey(), AppUtils2.getNetMode());

        // A null body means only the URL carries data for this request.
        NetRequest request = new NetRequest(url, null, listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);

        return RequestHandle.create(request);
    }

    /** The base request, its failure told to the error listener (the debug menu reads the device's guid from it). */
    public void request(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Any exception becomes a VolleyError, so callers see a single failure path. The handle is
        // dropped, so this request cannot be cancelled through it.
        try {
            requestWithBaseParams(listener, errorListener);
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
    }

    public RequestHandle requestWithUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetworkUtils2.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getSignKey(), AppUtils2.getNetMode());
        JSONObject jsonObject = NetworkUtils2.getCommonParams(context);
        // Failures while adding the optional fields are only logged, and the request is still sent
        // with whatever was added before the failure. For example, if getCode throws, the channel
        // field stays in the body, but the code and user data are missing.
        try {
            String channel = ChannelHelper.getChannel(context);
            // A null or empty channel leaves its key out of the body entirely.
            if (!TextUtils.isEmpty(channel)) {
                // The channel bytes use the platform default charset and are passed to
                // EncodeUtils.encode with 3. They are then Base64-encoded with NO_WRAP, so the
                // value is a single line.
                byte[] encrypt = EncodeUtils.encode(channel.getBytes(), 3);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),  new String(Base64.encode(encrypt, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            String code = ComponentProvider.getInstance().getUserService().getCode();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getInstance().getUserData());
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetRequest request = new NetRequest(url, NetworkUtils2.buildRequestBody(jsonObject, AppUtils2.getNetMode()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);

        return RequestHandle.create(request);
    }

    public RequestHandle requestWithBaseParams(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetworkUtils2.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getSignKey(), AppUtils2.getNetMode());
        // Unlike the other body-carrying methods, this one starts from getBaseParams with false
        // and adds nothing else.
        JSONObject jsonObject = NetworkUtils2.getBaseParams(context, false);

        NetRequest request = new NetRequest(url, NetworkUtils2.buildRequestBody(jsonObject, AppUtils2.getNetMode()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);

        return RequestHandle.create(request);
    }

    public RequestHandle requestWithValue(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetworkUtils2.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getSignKey(), AppUtils2.getNetMode());
        JSONObject jsonObject = NetworkUtils2.getCommonParams(context);
        // With org.json, putting a null value removes the key, so a null value is simply absent
        // from the body.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        NetRequest request = new NetRequest(url, NetworkUtils2.buildRequestBody(jsonObject, AppUtils2.getNetMode()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);

        return RequestHandle.create(request);
    }

    public RequestHandle requestWithIntParam(int value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The Android id is read first and sent in the body alongside the base parameters.
        String androidId = AppContext.getAndroidId();
        String url = NetworkUtils2.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getSignKey(), AppUtils2.getNetMode());

        JSONObject jsonObject = NetworkUtils2.getBaseParams(context, false);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        // The int is stored as a JSON number, not a string.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        NetRequest request = new NetRequest(url, NetworkUtils2.buildRequestBody(jsonObject, AppUtils2.getNetMode()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);

        return RequestHandle.create(request);
    }
}
