/*
 * Sends each MatchInfo report through SignedParamClient, keyed by owner plus testName. A success
 * is written to an MMKV store, and later calls with that key return early. Keys in flight sit in
 * pendingKeys, so repeat calls during a request are dropped. The error callback and the exception
 * path both remove the key, so a failed event can be dispatched again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.MmkvManager;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class EventDispatcher {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed object.
     */
    private static volatile EventDispatcher instance;

    private static final String storeName = com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {});

    /**
     * A copy-on-write list lets the network callbacks and callers add and remove keys without
     * explicit locking.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    public void dispatch(MatchInfo info) {
        // The key is plain concatenation, e.g. owner "ab" with test "c" and owner "a" with test
        // "bc" both give "abc" and count as one event.
        String key = info.owner + info.testName;
        try {
            // Skip events already reported successfully or still in flight
            MMKV kv = MmkvManager.getInstance().getMmkv(storeName);
            // A null store skips this check, leaving only the in-memory pending check.
            if (kv != null && kv.decodeBool(key)) {
                LogUtils.a(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}),
                        com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}) +
                        info.toString() +
                        com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}));
                return;
            }

            if (pendingKeys.contains(key)) {
                LogUtils.a(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}),
                        com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}) +
                        info.toString() +
                        com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}));
                return;
            }

            // Marked pending before the request goes out, so a second call during the request
            // returns at the check above.
            pendingKeys.add(key);
            LogUtils.a(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}),
                    com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}) +
                    info.toString() +
                    com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}));

            SignedParamClient.getInstance().requestWithParams(info,
                    response -> onSuccess(key, info, response),
                    error -> onError(info, key, error));
        } catch (Exception e) {
            LogUtils.a(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}),
                    com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}) +
                    info.toString() +
                    com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}) + e.getMessage());
            // Clears the pending mark when building or sending the request throws, so the event
            // can be retried.
            pendingKeys.remove(key);
        }
    }

    private void onSuccess(String key, MatchInfo info, JSONObject response) {
        MMKV kv = MmkvManager.getInstance().getMmkv(storeName);
        if (kv != null) {
            // Persisted only when the store is available. Otherwise the key can be sent again once
            // it leaves pendingKeys below.
            kv.encode(key, true);
        }
        LogUtils.a(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}),
                com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}) +
                info.toString() +
                com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}));
        pendingKeys.remove(key);
    }

    private void onError(MatchInfo info, String key, VolleyError error) {
        LogUtils.a(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}),
                com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}) +
                info.toString() +
                com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}) + error.getMessage());
        // Nothing is stored in MMKV on failure, so the next dispatch of this key sends it again.
        pendingKeys.remove(key);
    }
}
