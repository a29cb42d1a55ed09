/*
 * Finds the Activity behind a Context by passing it to the utilcode library's
 * ActivityUtils.getActivityByContext and returning that result unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

public final class ActivityHelper {

    /**
     * The result may be null when the Context cannot be resolved to an Activity, so callers should
     * check it.
     */
    public static Activity getActivity(Context context) {
        long startTime = System.currentTimeMillis();
        Activity activity = ActivityUtils.getActivityByContext(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323798L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
        return activity;
    }

}
