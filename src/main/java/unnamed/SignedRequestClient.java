/*
 * Sends one signed JSON request through the request queue of its base controller, with a lazily
 * created singleton as the entry point. request builds the URL from the host and app id, fills the
 * parameters and wraps them in a signed body. It enqueues that body and returns a handle, while
 * results arrive later through the given listeners.
 */
package unnamed;

import com.android.volley.Response;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.net.SimpleSignedJsonRequest;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class SignedRequestClient extends BaseNetController {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile SignedRequestClient instance;

    private SignedRequestClient() {
        super(AppContext.getContext());
    }

    public static SignedRequestClient getInstance() {
        if (instance == null) {
            synchronized (SignedRequestClient.class) {
                if (instance == null) {
                    instance = new SignedRequestClient();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle request(String languageCode, String countryCode, int remark, Response.Listener<JSONObject> success, Response.ErrorListener fail) throws Exception {
        String url = NetworkUtils2.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppUtils2.getAppId());
        JSONObject params = NetworkUtils2.createParams(NetConstants.Constants.TIMEOUT_OFFSET);
        // params.put can throw a JSONException, which the throws clause lets escape before
        // anything is queued.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), languageCode);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), countryCode);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), remark);
        SimpleSignedJsonRequest request = new SimpleSignedJsonRequest(url, NetworkUtils2.buildBody(params, AppUtils2.getAppId()), success, fail);
        request.setShouldRetry(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }
}
