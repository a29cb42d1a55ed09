/*
 * Builds a signed URL, adds three fields of a MatchInfo to the common parameters, and queues an
 * encrypted NetRequest on the shared request queue. Callers reach it through one lazily created
 * instance, and the returned RequestHandle wraps the queued request.
 */
package unnamed;

import com.android.volley.Response;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class SignedParamClient extends BaseNetController {

    /**
     * Protected rather than private, so a subclass can still create its own instance outside
     * getInstance.
     */
    protected SignedParamClient() {
        super(AppContext.getContext());
    }

    /**
     * Volatile so the double-checked locking in getInstance cannot hand another thread a reference
     * before construction has finished.
     */
    private static volatile SignedParamClient instance;

    public static SignedParamClient getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (SignedParamClient.class) {
                if (instance == null) {
                    instance = new SignedParamClient();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * If building the URL or any put throws, the exception goes to the caller and nothing is
     * queued, so the listeners are never called.
     */
    public RequestHandle requestWithParams(MatchInfo info, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetworkUtils2.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getSignKey(), AppUtils2.getNetMode());
        JSONObject jsonObject = NetworkUtils2.getCommonParams(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.matched);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.owner);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.testName);

        NetRequest request = new NetRequest(url, NetworkUtils2.buildRequestBody(jsonObject, AppUtils2.getNetMode()), listener, errorListener);
        // The encryption flag is set before add, because the queue may dispatch the request as
        // soon as it is added.
        request.setEncrypt(true);
        requestQueue.add(request);

        return RequestHandle.create(request);
    }

}
