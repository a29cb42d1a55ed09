/*
 * Posts JSON requests through a process-wide instance that merges the caller's JSON parameters
 * over the common base parameters. The merged object is turned into a request body and handed to
 * HttpRequests.post together with the caller's listeners.
 */
package unnamed;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.syvetor.basis.net.HttpRequests;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.basis.net.VolleyQueues;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppUtils2;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

public class RequestSender {

    private static final RequestSender instance = new RequestSender();

    public static RequestSender getInstance() {
        return instance;
    }

    protected RequestQueue requestQueue;

    protected RequestSender() {
        requestQueue = VolleyQueues.getRequestQueue(AppContext.getContext());
    }

    public Call send(String url, String params, Response.Listener<JSONObject> responseListener,
            Response.ErrorListener errorListener) throws Exception {
        // Base parameters are built fresh on each call, so merged keys never carry over between
        // requests.
        JSONObject jSONObject = NetworkUtils2.getBaseParams(AppContext.getContext());
        try {
            JSONObject jSONObject2 = new JSONObject(params);
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String str = keys.next();
                // Caller keys overwrite base keys of the same name, because put replaces an
                // existing mapping.
                jSONObject.put(str, jSONObject2.get(str));
            }
        } catch (Exception e) {
            // params that are not valid JSON are ignored
        }

        // The body is built from the merged object with AppUtils2.getParamKey, and the Call that
        // HttpRequests.post returns is passed back to the caller.
        return HttpRequests.post(url, NetworkUtils2.buildRequestBody(jSONObject, AppUtils2.getParamKey()), responseListener,
                errorListener);
    }
}
