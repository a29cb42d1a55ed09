/*
 * Sets up a device-ID SDK, obtains a query ID from it and keeps a global CDID in step with the
 * server and local storage. init restores any saved CDID into AdContextProvider's id provider,
 * initializes Main and calls requestQueryId, whose result arrives in onQueryId. onQueryId accepts
 * an ID only if it is non-empty and, after trimming, not all '0' characters. It retries once,
 * hands a valid ID to handleCdid, then notifies the configured listener. handleCdid uploads a
 * changed ID through IUserService, or holds it in pendingCdid until retryPendingCdid is called;
 * reportCdid persists it only after the upload succeeds.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.toast.ToastUtils;

import org.json.JSONObject;

/**
 * CDID 管理器
 * 负责初始化 Cdid SDK、获取 CDID 并上报服务端
 */
public class CdidManager {

    // 单例实例
    private static volatile CdidManager instance;
    
    // 获取 CDID 的重试计数
    private int retryCount = 0;
    
    // 待上报的 CDID
    private String pendingCdid;
    
    // 应用上下文
    private Context context;

    /**
     * 获取单例实例
     *
     * @return CdidManager 实例
     */
    public static CdidManager getInstance() {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: the volatile field lets a thread that skips the lock still see a
        // fully built instance.
        if (instance == null) {
            synchronized (CdidManager.class) {
                try {
                    // Re-checked under the lock, so two threads that both passed the first check
                    // create only one instance.
                    if (instance == null) {
                        instance = new CdidManager();
                    }
                } catch (Throwable e) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1692001316793L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrowing leaves instance null, so the next call tries construction again.
                    throw e;
                }
            }
        }
        // Reading the volatile field once into a local returns the same object that the check saw.
        final CdidManager result = instance;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316793L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 初始化 Cdid SDK
     * 1. 从本地读取已存储的 CDID（如果有）
     * 2. 请求获取 CDID 回调
     * 3. 正确获取到CDID后，更新已存储的CDID并告知服务端
     *
     * @param application Application 实例
     * @param adContext   广告上下文
     */
    public void init(Application application, AdContext adContext) {
        long startTime = System.currentTimeMillis();
        // An empty or null app key stops init early, so context stays unset and no query is made.
        String appKey = adContext.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            // 通知回调
            OnFinishedListener callback1 = adContext.getCallback();
            if (callback1 != null) {
                // This path reports failure through adContext's callback, while onQueryId reads
                // its callback from AdContextProvider.getConfig().
                callback1.onFinished(false, null);
            }
            AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1692001316793L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // requestQueryId, the debug toast and reportCdid all read this context, so it must be set
        // before requestQueryId runs.
        this.context = application;

        // 从本地读取已存储的 CDID
        PreferenceStore store = new PreferenceStore(
                application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String savedCdid = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restoring the saved ID first gives callers the last known value even if the query fails.
        // It also lets handleCdid skip re-uploading an ID that has not changed.
        if (!TextUtils.isEmpty(savedCdid)) {
            AdContextProvider.getIdProvider().setCdid(savedCdid);
        }

        // 初始化 Cdid SDK
        Main.init(application, appKey);

        // 配置各类参数
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both config pairs are set after Main.init and before the query is issued.
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestQueryId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316793L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求 QueryId，用于获取 CDID
     * 结果在回调方法中处理
     */
    private void requestQueryId() {
        // The query key from AdContextProvider and this::onQueryId are passed to the SDK, so the
        // result is handled later in onQueryId rather than returned here.
        long startTime = System.currentTimeMillis();
        // 获取CDID
        Main.getQueryID(context,AdContextProvider.getQueryKey(), null, 1, this::onQueryId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316793L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * QueryId 回调处理
     * <p>
     * 有效时处理获取到的 CDID，无效时重试一次，最后通知回调
     *
     * @param queryId QueryId
     */
    private void onQueryId(String queryId) {
        long startTime = System.currentTimeMillis();
        // valid becomes true only when a non-'0' character is found. For example, null, "" and "
        // 000 " stay invalid, while "00a0" is valid.
        boolean valid = false;
        if (!TextUtils.isEmpty(queryId)) {
            // 全为 '0' 的 QueryId 视为无效
            char[] chars = queryId.trim().toCharArray();
            for (char c : chars) {
                if (c != '0') {
                    valid = true;
                    break;
                }
            }
        }
        // The raw queryId is logged whether or not it passed the check.
        AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);

        if (!valid) {
            // 请求失败！
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            // debug 模式下弹出提示
            if (AdContextProvider.isDebug() && DeviceInfo.isNetworkConnected(context)) {
                ToastUtils.show(context, msg, true);
            }
            // 尝试重新请求获取CDID
            retryCount += 1;
            // retryCount is incremented before the test and never reset. The first failure (count
            // 1) retries, while a second failure (count 2) falls through and notifies with valid
            // false. Any later failure in the same manager gets no retry.
            if (retryCount <= 1) {
                requestQueryId();

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1692001316794L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returning here skips the listener, so it is notified only once, after the
                // retry's outcome.
                return;
            }
        } else {
            // 请求成功
            AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 更新获取到的 CDID
            handleCdid(queryId);
        }

        // 通知回调
        OnFinishedListener callback = AdContextProvider.getConfig().getCallback();
        if (callback != null) {
            // On failure this passes whatever CDID the provider already holds, such as the one
            // restored in init, together with valid false.
            callback.onFinished(valid, AdContextProvider.getIdProvider().getCdid());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316794L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理获取到的 CDID
     * 与当前的 CDID 进行比较，如果不一样则更新并上报服务端
     *
     * @param cdid CDID
     */
    private void handleCdid(String cdid) {
        long startTime = System.currentTimeMillis();
        // cdid is non-empty here because onQueryId only calls this for a valid ID. An ID equal to
        // the restored one causes no upload.
        if (!cdid.equals(AdContextProvider.getIdProvider().getCdid())) {
            // 更新全局 cdid
            AdContextProvider.getIdProvider().setCdid(cdid);
            // cdid 变更，需要上报
            IUserService userService = ServiceLocator.getService(IUserService.class);
            // The global ID is already updated at this point. Only the upload waits when
            // getWxUserInfo returns null, and a later call replaces any earlier pending ID.
            if (userService.getWxUserInfo() == null) {
                // 暂存，稍后上报
                pendingCdid = cdid;
                AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1692001316793L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 更新 CDID
            updateCdid(cdid);
        } else {
            // The unchanged branch only logs and does not write to storage.
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316794L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 更新 CDID
     * 将获取到的 CDID 上传到服务端
     *
     * @param cdid CDID
     */
    private void updateCdid(String cdid) {
        long startTime = System.currentTimeMillis();

        IUserService service = ServiceLocator.getService(IUserService.class);
        // On success reportCdid stores the ID. On failure logUpdateError only logs, so storage
        // keeps the old value. The next init then restores that old ID, sees the new one differ,
        // and uploads again.
        service.updateUserCdid(cdid,
                resp -> reportCdid(cdid, resp),
                error -> logUpdateError(error));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316794L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报 CDID 成功回调
     * 将新 CDID 存储到本地
     *
     * @param cdid CDID
     * @param response JSON 响应
     */
    private void reportCdid(String cdid, JSONObject response) {
        // The ID is written to the local store only after the server accepts it, so storage lags
        // the global value until the upload succeeds.
        long startTime = System.currentTimeMillis();
        // 将新 CDID 存储到本地
        PreferenceStore store = new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), cdid);
        // 日志记录
        AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316794L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新 CDID 失败回调
     *
     * @param error VolleyError
     */
    private static void logUpdateError(VolleyError error) {
        // networkResponse can be null for errors without a server reply. String concatenation then
        // appends "null" instead of throwing.
        long startTime = System.currentTimeMillis();
        // 日志记录
        AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316794L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报之前暂存的 CDID
     */
    public void retryPendingCdid() {
        long startTime = System.currentTimeMillis();
        // pendingCdid is cleared right after the upload is started, so repeated calls do not
        // resend it. A failed upload is not re-queued.
        if (!TextUtils.isEmpty(pendingCdid)) {
            updateCdid(pendingCdid);
            pendingCdid = null;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316794L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
