/*
 * Resolves a splash timeout for each user group from a JSON array kept in MMKV. One process-wide
 * instance caches both the raw JSON and the resolved value. saveConfig stores new JSON. getTimeout
 * reads it when first needed and picks the first entry whose userGroup matches
 * UserGroupCodec.currentUserGroup, and hasTimeout tests that result against the sentinel.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutConfig {

    public static final String TIMEOUT_KEY = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    /**
     * Copied from the holder, so the instance is created when this class initializes.
     */
    private static final SplashTimeoutConfig instance = SingletonHolder.INSTANCE;
    private final int unsetValue = -2;
    private String cachedJson;
    /**
     * -1 means not yet resolved and -2 means resolved with no match; once a match or -2 is stored,
     * getTimeout never rereads the JSON.
     */
    private int cachedTimeout = -1;
    private final MMKV kv;

    private static class SingletonHolder {
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();
    }

    private SplashTimeoutConfig() {
        kv = MMKV.defaultMMKV();
    }

    public static SplashTimeoutConfig getInstance() {
        return instance;
    }

    public boolean hasTimeout() {
        return getTimeout() != unsetValue;
    }

    private boolean isUserInGroup(String userGroups) {
        if (TextUtils.isEmpty(userGroups)) {
            return false;
        }
        int group = UserGroupCodec.currentUserGroup();
        String userGroup = String.valueOf(group);
        try {
            String[] values = userGroups.split(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            for (String value : values) {
                if (userGroup.equals(value)) {
                    return true;
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    public int getTimeout() {
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(cachedJson)) {
                cachedJson = kv.decodeString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(cachedJson)) {
                List<FirstSplashTimeoutBean> groupConfigList = null;
                try {
                    groupConfigList = JSONArray.parseArray(cachedJson, FirstSplashTimeoutBean.class);
                } catch (Exception ignore) {
                }
                if (groupConfigList != null) {
                    int group = UserGroupCodec.currentUserGroup();
                    for (FirstSplashTimeoutBean bean : groupConfigList) {
                        // The first matching entry wins; a match with a null timeout falls back to
                        // 5, and a stored timeout of -1 is later turned into -2.
                        if (bean.userGroup != null && bean.userGroup == group) {
                            cachedTimeout = bean.timeout == null ? 5 : bean.timeout;
                            break;
                        }
                    }
                }
            }
        }
        if (cachedTimeout == -1) {
            cachedTimeout = unsetValue;
        }
        return cachedTimeout;
    }

    public void saveConfig(String json) {
        if (!TextUtils.isEmpty(json)) {
            // Updates the cached JSON but not cachedTimeout, so a timeout already resolved in this
            // process stays in effect.
            cachedJson = json;
            kv.encode(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), json);
        }
    }
}
