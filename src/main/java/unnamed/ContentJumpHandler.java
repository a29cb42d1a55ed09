/*
 * Handles a JSON navigation string by checking one field for an expected scheme value. When the
 * scheme matches, it opens ContentActivity with launch parameters read from another field.
 * canHandle both decides and acts, so true can come back even when no activity started.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.content.ContentActivity;

import org.json.JSONObject;

public final class ContentJumpHandler extends AbstractChainHandler {

    /**
     * Returns false for invalid JSON, a differing scheme or a parameter parse failure. Otherwise
     * it returns true, even when params is null or the launch throws.
     */
    @Override
    public boolean canHandle(Context context, String jsonUrl) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject navigationJsonObject = new JSONObject(jsonUrl);
            String schemeText = navigationJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Exact, case-sensitive comparison. Any other value makes this handler decline.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(schemeText)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317126L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The parameter field holds nested JSON text that fastjson maps onto
            // ContentLaunchParams. A parse failure throws into the outer catch, which returns
            // false.
            com.telmeno.core.contentsdk.base.model.ContentLaunchParams params = JSON.parseObject(navigationJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), com.telmeno.core.contentsdk.base.model.ContentLaunchParams.class);
            // A null result still counts as handled, so nothing is started.
            if (params == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317126L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // A separate try, so a launch failure is only logged and does not turn an accepted
            // scheme into false.
            try {
                Intent starter = new Intent(context, ContentActivity.class);
                starter.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.c);
                starter.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.a);
                starter.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.b);
                starter.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.d);
                // Android requires this flag when starting an activity from a context that is not
                // an Activity.
                if (!(context instanceof Activity)) {
                    starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                context.startActivity(starter);

            } catch (Exception ex) {
                ContentLog.logThrowable(ex);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317126L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } catch (Exception ex) {
            ContentLog.logThrowable(ex);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317126L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
