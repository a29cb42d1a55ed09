/*
 * Network client on BaseNetClient that posts two kinds of small JSON report. getUrl combines three
 * parts through NetJsonUtil.buildUrl: an environment key chosen by the ad service's net mode, the
 * fixed segment from getFunName, and a per-call function name. reportDevice and reportWithType
 * each build a two-field body, resolve their URL, build a NetRequest with method 1 and send it.
 * Their listeners pass nothing back to the caller, so neither method exposes whether the report
 * arrived.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetClient;
import com.telmeno.core.base.net.NetJsonUtil;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest2 extends BaseNetClient {

    /**
     * The constructor is protected, so instances come from this package or subclasses. The context
     * goes to BaseNetClient and is read back as mContext when requests are built.
     */
    protected ReportRequest2(Context context) {
        super(context);
    }

    /**
     * Returns a fixed decoded string that getUrl places between the environment key and the
     * function name of every URL.
     */
    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316795L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return msg;
    }

    /**
     * 获取真实的url
     */
    @Override
    protected String getUrl(String function) {
        long startTime = System.currentTimeMillis();
        // The environment key is looked up on every call, so a change of net mode applies to the
        // next request without recreating the client.
        final String msg = NetJsonUtil.buildUrl(getEnvironmentKey(), getFunName(), function);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316795L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return msg;
    }

    private String getEnvironmentKey() {
        long startTime = System.currentTimeMillis();
        // A net mode of exactly 0 selects the first key, and any other value selects the second.
        if (ServiceLocator.getService(IModuleSceneAdService.class).getNetMode() == 0) {
            final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1692001316795L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316795L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }



    /**
     * 上报数据
     */
    public void reportDevice(String token) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // The first field is the integer 2 and the second is the token. If put throws, the
            // exception is printed and the request is still sent with whatever fields were added.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The function name passed here becomes the last part of the URL built in getUrl.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Method 1 is Volley's POST, so the JSON body is sent in the request body.
        NetRequest request = (NetRequest) NetRequest
                .newRequest(mContext)
                .setUrl(url)
                .setBody(jsonObject)
                .setMethod(1)
                .setResponseListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long startTime1 = System.currentTimeMillis();
                        // handleResponse does not read the response, so a successful reply changes
                        // no state here.
                        handleResponse(response);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime1 > 1692001316794L) {
                            System.out.println((endTime - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1692001316794L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are not logged or retried, so a failed report is dropped.
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1692001316794L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();

        // The built request is sent before this void method returns, and no outcome reaches the
        // caller.
        request.send();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316795L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportWithType(String message, int type) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // The first field holds the label that StatsReporter.selectLabel returns for type, not
            // the raw int. The second field holds the message text.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StatsReporter.selectLabel(type));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This uses its own function name but shares the environment key and fixed segment with
        // reportDevice.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The request is configured the same way as in reportDevice: POST with a JSON body and
        // listeners that ignore both replies and errors.
        NetRequest request = (NetRequest) NetRequest
                .newRequest(mContext)
                .setUrl(url)
                .setBody(jsonObject)
                .setMethod(1)
                .setResponseListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long startTime1 = System.currentTimeMillis();
                        handleResponse(response);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime1 > 1692001316794L) {
                            System.out.println((endTime - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1692001316794L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1692001316794L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        // As with reportDevice, sending returns nothing, so callers cannot tell whether the typed
        // report was delivered.
        request.send();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316795L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
