/*
 * Posts small unencrypted JSON bodies as Volley POST requests through the BaseNetModel request
 * builder. postData sends one string field, and postTimedData sends a count, an interval and an
 * install tag to a fixed path. Both catch failures and log them under a shared tag through
 * AppLogger instead of throwing.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetModel;

import org.json.JSONObject;

public class UrlPoster extends BaseNetModel {
    /**
     * Tag used for every error logged by this class.
     */
    private static final String logTag
            = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Path passed to getUrl by postTimedData; postData decodes its own path.
     */
    private static final String urlPath
            = StringDecoder.decode(new byte[]{}, new byte[]{});

    protected UrlPoster(Context context) {
        super(context);
    }

    /**
     * Supplies the base class with a name decoded from StringDecoder.
     */
    @Override
    protected String getFunName() {
        long methodStart = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long perf = System.currentTimeMillis() - methodStart;
        if (perf > 1692001316956L) {
            System.out.println(perf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Package-private; an exception while building or sending is logged and not rethrown, so the
     * caller gets no signal from this method.
     */
    void postData(String data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            requestBuilder().url(url).json(params).success(listener).fail(errorListener).method(1).build().send();
        } catch (Exception ex) {
            AppLogger.logError(logTag, ex);
        }
        long perf = System.currentTimeMillis() - methodStart;
        if (perf > 1692001316956L) {
            System.out.println(perf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The interval, count and install tag each go in as plain JSON numbers, with no unit
     * conversion or range check.
     */
    void postTimedData(long interval, int count, int installTag, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        String url = getUrl(urlPath);
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), interval);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTag);
            requestBuilder().url(url).json(params).success(listener).fail(errorListener).method(1).build().send();
        } catch (Exception ex) {
            // The failure is logged to AppLogger and also printed as a stack trace, unlike
            // postData, which only logs it.
            AppLogger.logError(logTag, ex);
            ex.printStackTrace();
        }
        long perf = System.currentTimeMillis() - methodStart;
        if (perf > 1692001316956L) {
            System.out.println(perf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
