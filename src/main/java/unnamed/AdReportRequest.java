/*
 * Network model that sends JSON through the BaseNetModel request builder: postRequest resolves a
 * URL with getUrl, posts the given parameters and hands the response or error to the Volley
 * listeners. getFunName gives the base class a fixed string from StringDecoder. postReport takes
 * report fields and callbacks but builds nothing from them.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetModel;

import org.json.JSONObject;

public class AdReportRequest extends BaseNetModel {
    private final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Protected constructor; AdReporter creates the instance it uses and passes the application
     * context.
     */
    protected AdReportRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        long dc = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            // Each method times itself and prints the elapsed milliseconds only above a fixed
            // threshold; finally runs on both normal return and exception.
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317287L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected void postRequest(JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long dc = System.currentTimeMillis();
        try {
            String postUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Method code 1 matches Volley's Request.Method.POST.
            requestBuilder().url(postUrl).json(params).success(listener).fail(errorListener).method(1).build().request();
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317287L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected void postReport(int getActionTime, String getPoxStr, String getScencStr, String getExraStr, String getResultStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long dc = System.currentTimeMillis();
        try {
            // No request is sent here.
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317287L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
