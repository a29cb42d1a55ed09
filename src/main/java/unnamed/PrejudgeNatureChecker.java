/*
 * Answers a prejudge request for a PrejudgeNatureBean through a callback. requestPrejudge first
 * makes sure the shared cachedNature flag is loaded. It answers true when that flag is true, and
 * otherwise passes on the bean's own isNatureChannel value. How the flag is loaded depends on
 * login state, and the wait can block the calling thread.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

public class PrejudgeNatureChecker implements PrejudgeService {
    /**
     * Shared by all instances; null means it is not loaded yet.
     */
    public static Boolean cachedNature = null;
    @Override
    public void requestPrejudge(PrejudgeNatureBean ad, PrejudgeService.PrejudgeResultCallback callBack) {
        ensureNatureLoaded();

        // Both null and false fall through to the bean's own value.
        if (cachedNature!=null && cachedNature) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            callBack.onResult(true);
            return;
        }

        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.isNatureChannel);

        callBack.onResult(ad.isNatureChannel);
    }

    public void ensureNatureLoaded() {
        if (!UserManager.getInstance().isLogin()) {
            // Not logged in: wait a bounded time for the flag to be set elsewhere
            int retryTotalTimes = 20;
            int retryIntervalMs = 50;

            int retryTime = 0;
            // At most 20 sleeps of 50 ms, about one second. The finally block also counts
            // interrupted tries, so the loop still ends.
            while (cachedNature==null) {
                try {
                    if (retryTime >= retryTotalTimes) {
                        break;
                    }
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryTime);
                    Thread.sleep(retryIntervalMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    retryTime++;
                }
            }
        } else {
            if (cachedNature == null) {
                // Fills the flag from the persisted value, with false as the default when none is
                // stored.
                cachedNature = CacheManager.getInstance(AppContext.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedNature);
        }

    }

}
