/*
 * Runs the Alipay SDK's AuthTask.authV2 on a TaskRunner thread, turns its result map into an
 * AlipayAuthBean with toAuthBean, and posts the outcome to the main thread with MainThreadPoster.
 * A failed parse sends the map's memo to onFailure. Success reaches only callbacks that are
 * AlipayCallback instances; other callbacks hear nothing on success.
 */
package unnamed;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayCallback;
import com.syvetor.basis.componentprovider.account.alipay.AlipayLoginCallback;

import java.util.HashMap;
import java.util.Map;

/** Alipay sign-in through the Alipay SDK's auth task, run off the main thread. */
public final class AlipayLoginHelper {
    /**
     * This is the only resultStatus toAuthBean accepts; any other status, or a missing one, yields
     * null and a failure report.
     */
    private static final String STATUS_SUCCESS = "9000";

    private AlipayLoginHelper() {
    }

    public static void loginAlipay(final Activity activity, final AlipayLoginCallback callback) {
        TaskRunner.getInstance().execute(() -> {
            // authV2 waits for the Alipay flow to return, which is why it runs on the background
            // task and not on the caller's thread.
            Map<String, String> result = new AuthTask(activity).authV2("", true);
            final AlipayAuthBean bean = toAuthBean(result);
            MainThreadPoster.post(() -> {
                if (callback == null) return;
                if (bean == null) {
                    // A null map gives an empty message. A map without a memo gives the text
                    // "null", because String.valueOf(Object) turns null into "null".
                    callback.onFailure(result == null ? "" : String.valueOf(result.get("memo")));
                } else if (callback instanceof AlipayCallback) {
                    ((AlipayCallback) callback).onResult(bean);
                }
            });
        });
    }

    /** The signed-in identity of a successful auth result ("k=v&k=v" in "result"), else null. */
    static AlipayAuthBean toAuthBean(Map<String, String> result) {
        if (result == null || !STATUS_SUCCESS.equals(result.get("resultStatus"))) return null;
        Map<String, String> fields = new HashMap<>();
        String text = result.get("result");
        if (text != null) {
            // Example: user_id="u1"&alipay_open_id="o1" gives user_id → u1 and alipay_open_id →
            // o1. Quotes are stripped, a pair whose '=' is missing or first is skipped, and a
            // repeated key keeps its last value.
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) fields.put(pair.substring(0, i), pair.substring(i + 1).replace("\"", ""));
            }
        }
        String userId = fields.get("user_id");
        // Without a non-empty user_id, even a 9000 status counts as failure.
        if (userId == null || userId.isEmpty()) return null;
        AlipayAuthBean bean = new AlipayAuthBean();
        bean.aliUserId = userId;
        bean.aliOpenId = fields.get("alipay_open_id");
        return bean;
    }
}
