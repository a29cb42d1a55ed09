/*
 * Parses a JSON request and opens a general dialog through the ISupportService obtained from
 * ServiceLocator. It does so when the type field equals one expected value and the request carries
 * a nested object. The nested object supplies an int, a string, and two more strings that are
 * combined into a SceneAdPath. A mismatch, a missing nested object or any exception returns false;
 * a completed call returns true.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ISupportService;

import org.json.JSONObject;

public class GeneralDialogHandler extends AbstractChainHandler {
    @Override
    public boolean canHandle(Context context, String params) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(params);
            String optString = jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (TextUtils.isEmpty(optString) || !optString.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                // Elapsed time is printed only past the constant, without affecting the result.
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1692001316702L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            // optJSONObject gives null both when the key is absent and when its value is not a
            // JSON object; either case rejects the request.
            JSONObject nested = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (nested == null) {
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1692001316702L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            // Missing fields are not rejected: optInt defaults to 0 and optString to an empty
            // string, so a sparse nested object still opens the dialog with those defaults.
            int optInt = nested.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            String optString2 = nested.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            String optString3 = nested.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            String optString4 = nested.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // If getService returns null, the call throws NullPointerException, which the catch
            // turns into false after printing the trace.
            com.telmeno.core.base.services.ServiceLocator.getService(ISupportService.class).LaunchGeneralDialog(context,
                    optInt,
                    optString2,
                    new SceneAdPath(optString3, optString4));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692001316702L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1692001316702L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
    }
}
