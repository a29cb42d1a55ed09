/*
 * Opens the withdraw screen through the ISupportService from ServiceLocator when a JSON request's
 * type field equals one expected value. A mismatch, an absent type or any exception returns false;
 * a completed launch returns true.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.ISupportService;

import org.json.JSONObject;

public class WithdrawHandler extends AbstractChainHandler {
    @Override
    public boolean canHandle(Context context, String params) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // optString turns a missing type into an empty string, which the isEmpty test rejects
            // before comparing.
            String optString = new JSONObject(params).optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (TextUtils.isEmpty(optString) || !optString.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                // Elapsed milliseconds are printed only beyond the constant; the result is
                // unaffected.
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1692001316701L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            // No other request fields are read. If getService returns null, the
            // NullPointerException is caught below and yields false.
            com.telmeno.core.base.services.ServiceLocator.getService(ISupportService.class).launchWithdrawActivity(context);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692001316701L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1692001316701L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
    }
}
