/*
 * Checks a JSON request's type field against one expected value and, on a match, starts an
 * activity whose class comes from j.b().aZ(). Parsing failures and mismatches yield false. A match
 * yields true even when no activity was started because j.b() or aZ() was null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class ActivityLaunchHandler extends AbstractChainHandler {
    @Override
    public boolean canHandle(Context context, String params) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // optString yields an empty string for a missing key, so an absent type and a
            // mismatched type both fall into the false branch below.
            String optString = new JSONObject(params).optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (TextUtils.isEmpty(optString) || !optString.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                // Elapsed milliseconds since entry are printed only when they exceed the constant;
                // this never changes the returned value.
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1692001316702L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            if (com.telmeno.core.adcore.core.j.b() != null && com.telmeno.core.adcore.core.j.b().aZ() != null) {
                Intent intent = new Intent(context, com.telmeno.core.adcore.core.j.b().aZ());
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which startActivity requires when the
                // Context may not be an Activity.
                intent.addFlags(268435456);
                context.startActivity(intent);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692001316702L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        } catch (Exception e) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1692001316702L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
    }
}
