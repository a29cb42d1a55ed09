/*
 * Builds and queues the app's encrypted account POST requests on the request queue inherited from
 * BaseNetworkRequest. Every method follows the same steps. It builds a URL, starts from the common
 * parameters of NetUtils.createParams, adds its own fields, wraps the body in a NetRequest with
 * encryption on, queues it and returns a NetTask handle. Replies go straight to the caller's
 * Volley listeners. The first group of methods joins the base from getApiPath through buildUrl,
 * and the last three build on the current server host through buildHostUrl.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.net.BaseNetworkRequest;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.NetTask;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ContextHolder;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class AccountRequest extends BaseNetworkRequest {

    /**
     * Not volatile, because it is only read and written inside the synchronized getInstance.
     */
    private static AccountRequest instance;

    /**
     * Hands the application context to the base class, which supplies the context and requestQueue
     * used by every method below.
     */
    protected AccountRequest() {
        super(AppContext.get());
    }

    /**
     * Created on the first call. Every call takes the class lock, which is simple but serialises
     * callers.
     */
    public static synchronized AccountRequest getInstance() {
        if (instance == null) {
            instance = new AccountRequest();
        }

        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    protected String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Copies seven fields of the login result into the body. With org.json, put with a null value
     * removes the key, so null fields are left out rather than sent as null.
     */
    public NetTask postOrder(AdResult entity, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), ContextHolder.get());
        JSONObject object = NetUtils.createParams(context);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.openId);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.unionId);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.nickname);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.accessToken);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.expiresIn);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.refreshToken);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.avatarUrl);

        // Encryption is turned on before the request is queued. The returned NetTask lets the
        // caller hold the queued request.
        NetRequest request = new NetRequest(url, NetUtils.buildBody(object, ContextHolder.get()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);

        return NetTask.of(request);
    }

    /**
     * Sends only the common parameters from NetUtils.createParams.
     */
    public NetTask postBasicRequest(Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), ContextHolder.get());
        JSONObject object = NetUtils.createParams(context);
        NetRequest request = new NetRequest(url, NetUtils.buildBody(object, ContextHolder.get()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);

        return NetTask.of(request);
    }

    /**
     * Adds the two Alipay identifiers to the common parameters.
     */
    public NetTask postAlipayAuth(AlipayAuthBean alpAuth, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), ContextHolder.get());
        JSONObject object = NetUtils.createParams(context);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alpAuth.aliOpenId);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alpAuth.aliUserId);
        NetRequest request = new NetRequest(url, NetUtils.buildBody(object, ContextHolder.get()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);

        return NetTask.of(request);
    }

    /**
     * Carries only the common parameters, and requestPointsInfo routes its reply through this
     * request.
     */
    public NetTask postStatusRequest(Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), ContextHolder.get());
        JSONObject object = NetUtils.createParams(context);
        NetRequest request = new NetRequest(url, NetUtils.buildBody(object, ContextHolder.get()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);

        return NetTask.of(request);
    }

    /**
     * Sends just the access token from the login result.
     */
    public NetTask postOrderHeader(AdResult entity, Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), ContextHolder.get());
        JSONObject object = NetUtils.createParams(context);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.accessToken);

        NetRequest request = new NetRequest(url, NetUtils.buildBody(object, ContextHolder.get()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);

        return NetTask.of(request);
    }

    /**
     * The URL is built from the current host, the same host whose hashCode keys the account data
     * that AccountManager caches from this reply.
     */
    public NetTask postCountRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildHostUrl(NetUtils.getHost(ContextHolder.get()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), ContextHolder.get());
        JSONObject object = NetUtils.createParams(context);
        int userId = UserManager.getInstance().getUserId();
        // The user id is added only when positive and the device id only when non-empty. The
        // profile is always put, which drops the key if it is null.
        if (userId > 0) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        }

        String imsi = ComponentProvider.AdComponent.getProvider().getDeviceService().getDeviceId();
        if (!TextUtils.isEmpty(imsi)) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imsi);
        }

        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getInstance().getProfile());

        NetRequest request = new NetRequest(url, NetUtils.buildBody(object, ContextHolder.get()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);

        return NetTask.of(request);
    }

    /**
     * Host-based like postCountRequest, but sends only the common parameters.
     */
    public NetTask postRefreshRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildHostUrl(NetUtils.getHost(ContextHolder.get()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), ContextHolder.get());
        JSONObject object = NetUtils.createParams(context);

        NetRequest request = new NetRequest(url, NetUtils.buildBody(object, ContextHolder.get()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);

        return NetTask.of(request);
    }

    /**
     * Adds the integer type to the common parameters, posting to the same host-based kind of URL.
     */
    public NetTask postWithType(int type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildHostUrl(NetUtils.getHost(ContextHolder.get()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), ContextHolder.get());
        JSONObject object = NetUtils.createParams(context);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

        NetRequest request = new NetRequest(url, NetUtils.buildBody(object, ContextHolder.get()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);

        return NetTask.of(request);
    }
    
}
