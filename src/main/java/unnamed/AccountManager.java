/*
 * Keeps the signed-in account and points data for the app as a lazily built singleton.
 * requestAccountInfo and requestPointsInfo send requests through AccountRequest. They parse one
 * field of the reply into AccountInfo or PointsInfo, keep it in memory, persist it to MMKV under a
 * key tied to the current server host, and post the caller's callback to the main thread. The
 * getters serve the in-memory copy and fall back to MMKV when it is empty. The login methods pass
 * straight through to AccountLoginManager. restoreSavedValue and trackAndStore read and write one
 * cached string, and trackAndStore may also send an analytics event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.AccountCallback;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.account.PointsCallback;
import com.syvetor.basis.componentprovider.account.PointsInfo;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayCallback;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.ContextHolder;
import com.syvetor.basis.utils.KvStore;
import com.syvetor.basis.utils.SessionUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class AccountManager {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed manager, not a partly written one.
     */
    private static volatile AccountManager instance;

    /**
     * Looked up once from the ad component provider, when the singleton is constructed.
     */
    private final IPushService pushService;

    /**
     * Last known account data, set from a server reply or loaded lazily from MMKV by
     * getAccountInfo.
     */
    private AccountInfo accountInfo;

    /**
     * Last known points data, filled the same way by onPointsInfoResponse or getPointsInfo.
     */
    private PointsInfo pointsInfo;

    public static AccountManager getInstance() {
        // Double-checked locking: the outer check skips the lock once an instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }

        return instance;
    }

    /**
     * After this the next getInstance builds a new manager with empty in-memory data and a fresh
     * push-service lookup. Code still holding the old reference keeps using it.
     */
    public static synchronized void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    private AccountManager() {
        pushService = ComponentProvider.AdComponent.getProvider().getPushService();
    }

    /**
     * Success goes through onAccountInfoResponse and a Volley error through notifyAccountError,
     * and both reach the callback on the main thread. If building or queueing the request throws,
     * onFailure runs at once on the calling thread and is not posted.
     */
    public void requestAccountInfo(final AccountCallback callback) {
        try {
            AccountRequest.getInstance().postCountRequest(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    onAccountInfoResponse(callback, response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    notifyAccountError(callback, error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The whole reply is saved as user config first. Then one field is read as a JSON string and
     * parsed. setAccountInfo updates the token and the store before the callback is posted, so
     * getAccountInfo already returns the new data when the callback runs.
     */
    private void onAccountInfoResponse(AccountCallback callback, JSONObject response) {
        com.syvetor.basis.utils.UserManager.getInstance().saveUserConfig(response);
        String s = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AccountInfo info = JSON.parseObject(s, AccountInfo.class);
        setAccountInfo(info);
        if (callback != null) {
            // Posted rather than called directly, so the callback always runs later on the main
            // thread and never inside the network listener.
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    notifyAccountInfo(callback, info);
                }
            });
        }
    }

    private static void notifyAccountInfo(AccountCallback callback, AccountInfo info) {
        callback.onSuccess(info);
    }

    /**
     * Nothing is posted without a callback. The text passed on is the Throwable message, which can
     * be null.
     */
    private static void notifyAccountError(AccountCallback callback, final VolleyError error) {
        if (callback != null) {
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    notifyAccountErrorMessage(callback, error);
                }
            });
        }
    }

    private static void notifyAccountErrorMessage(AccountCallback callback, VolleyError error) {
        callback.onFailure(error.getMessage());
    }

    /**
     * Same flow as requestAccountInfo but with the status request. It saves no user config, and a
     * reply that parses to null ends in onFailure instead of being stored.
     */
    public void requestPointsInfo(final PointsCallback callback) {
        try {
            AccountRequest.getInstance().postStatusRequest(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    onPointsInfoResponse(callback, response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    notifyPointsError(callback, error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void onPointsInfoResponse(PointsCallback callback, JSONObject response) {
        String s = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final PointsInfo info = JSON.parseObject(s, PointsInfo.class);
        // A null parse result leaves any earlier points data in place, both in memory and in MMKV.
        if (info == null) {
            if (callback != null) {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyPointsEmpty(callback);
                    }
                });
            }
        } else {
            setPointsInfo(info);
            if (callback != null) {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyPointsInfo(callback, info);
                    }
                });
            }
        }
    }

    private static void notifyPointsEmpty(PointsCallback callback) {
        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void notifyPointsInfo(PointsCallback callback, PointsInfo info) {
        callback.onSuccess(info);
    }

    private static void notifyPointsError(PointsCallback callback, final VolleyError error) {
        if (callback != null) {
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    notifyPointsErrorMessage(callback, error);
                }
            });
        }
    }

    private static void notifyPointsErrorMessage(PointsCallback callback, VolleyError error) {
        callback.onFailure(error.getMessage());
    }

    /**
     * Wraps the caller's callback and forwards each of the three events unchanged. The callback
     * must not be null, because the wrapper calls it without checking.
     */
    public void loginWithCallback(Context ctx, final WeChatLoginCallback callback) {
        AccountLoginManager.getInstance().loginWeChat(ctx, new WeChatLoginCallback() {
            @Override
            public void onResult(AdResult entity) {
                callback.onResult(entity);
            }

            @Override
            public void onError(String err) {
                callback.onError(err);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Same pass-through as the WeChat login, using the Alipay callback type.
     */
    public void loginWithAlipay(Context ctx, final AlipayCallback callback) {
        AccountLoginManager.getInstance().loginAlipay(ctx, new AlipayCallback() {
            @Override
            public void onResult(AlipayAuthBean authBean) {
                callback.onResult(authBean);
            }

            @Override
            public void onError(String err) {
                callback.onError(err);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Clears the local session before asking the account service to log out.
     */
    private void logoutAccount() {
        SessionUtils.clear();
        ComponentProvider.AdComponent.getProvider().getAccountService().logout();
    }

    /**
     * If the stored string is null or empty, it schedules exactly one re-read after 2000 ms on the
     * main thread and passes that result on even when it is still empty. The try block covers only
     * the first read and the scheduling, not the delayed re-read.
     */
    public void restoreSavedValue() {
        try {
            String value = CacheManager.forRead(AppContext.get()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null);

            if (TextUtils.isEmpty(value)) {
                // Nothing stored yet: read once more after two seconds
                MainThreadPoster.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String value = CacheManager.forRead(AppContext.get()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null);
                        AccountManager.this.onResult(value);
                    }
                }, 2000);
            } else {
                onResult(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cases: null stores nothing. An empty string is stored with no event. A value equal to the
     * device id is stored with no event. Any other value sends an analytics event via
     * SensorsDataAPI and is then stored. A tracking exception is caught, so the write below still
     * happens.
     */
    public void trackAndStore(String value) {
        if (value == null) {
            return;
        }

        String difToken = ComponentProvider.AdComponent.getProvider().getDeviceService().getDeviceId();
        if (!TextUtils.isEmpty(value) && !value.equals(difToken)) {
            try {
                JSONObject tagObj = new JSONObject();
                tagObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), tagObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // save() follows putString so that the new value is committed through CacheManager.
        CacheManager cacheManager = CacheManager.forWrite(AppContext.get());
        cacheManager.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        cacheManager.save();
    }

    /**
     * The key is a fixed prefix plus the host's hashCode. A hashCode of -12345 appends "-12345",
     * so each host gets its own slot. fastjson returns null for null text, so a missing entry
     * keeps the field null and MMKV is read again on the next call.
     */
    public AccountInfo getAccountInfo() {
        if (accountInfo == null) {
            String ip = NetUtils.getHost(ContextHolder.get());
            // Cached per server host
            accountInfo = JSON.parseObject(KvStore.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + ip.hashCode(), null), AccountInfo.class);
        }

        return accountInfo;
    }

    /**
     * Pushes the token into SessionUtils before persisting. The key uses the host at the time of
     * this call, matching what getAccountInfo reads for that host.
     */
    private void setAccountInfo(AccountInfo info) {
        accountInfo = info;
        SessionUtils.setToken(info.token);

        MMKV store = KvStore.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = JSON.toJSON(info).toString();
        String ip = NetUtils.getHost(ContextHolder.get());
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + ip.hashCode(), value);
    }

    /**
     * Same lazy load as getAccountInfo, with its own store name and key prefix, also suffixed by
     * the host hashCode.
     */
    public PointsInfo getPointsInfo() {
        if (pointsInfo == null) {
            String ip = NetUtils.getHost(ContextHolder.get());
            pointsInfo = JSON.parseObject(KvStore.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + ip.hashCode(), null), PointsInfo.class);
        }

        return pointsInfo;
    }

    /**
     * Writes under the host-suffixed key that getPointsInfo reads, so a later cold read on the
     * same host returns this value.
     */
    private void setPointsInfo(PointsInfo pointsInfo) {
        this.pointsInfo = pointsInfo;

        MMKV store = KvStore.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = JSON.toJSON(this.pointsInfo).toString();
        String ip = NetUtils.getHost(ContextHolder.get());
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + ip.hashCode(), value);
    }

    /**
     * Receives the cached string from restoreSavedValue, either at once or after the single
     * delayed re-read.
     */
    public void onResult(String value) {
    }

}
