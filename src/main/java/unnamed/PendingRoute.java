/*
 * Singleton that holds one callback and one route target until something takes them. Each setter
 * overwrites the previous value. Each take method returns the stored value and clears it, so a
 * stored item is handed out at most once, and a second take returns null. The callback and the
 * target are separate slots, and setting one leaves the other as it is.
 */
package unnamed;

import android.util.Pair;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.BaseCallback;

public class PendingRoute {
    /**
     * volatile so that other threads see the instance from getInstance's double-checked creation
     * fully built.
     */
    private volatile static PendingRoute instance;

    private PendingRoute() {
    }

    public static PendingRoute getInstance() {
        long t10 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PendingRoute.class) {
                if (instance == null) {
                    instance = new PendingRoute();
                }
            }
        }
        PendingRoute temp = instance;
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316714L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return temp;
    }
    /**
     * Single slot; a new setPendingCallback replaces any value not yet taken.
     */
    private PendingCallback pendingCallback;
    private Pair<String, Class<? extends BaseCallback>> pendingTarget;
    public void setPendingCallback(PendingCallback callback) {
        long t10 = System.currentTimeMillis();
        this.pendingCallback = callback;
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316714L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Reads and then clears, returning null if nothing was set or the value was already taken.
     */
    public PendingCallback takePendingCallback() {
        long t10 = System.currentTimeMillis();
        PendingCallback callback = pendingCallback;
        pendingCallback = null;
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316714L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return callback;
    }

    public void setPendingTarget(String routePath, Class<? extends BaseCallback> callbackClass) {
        long t10 = System.currentTimeMillis();
        // A new Pair is built on each call, and either element may be null.
        this.pendingTarget = new Pair<>(routePath, callbackClass);
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316714L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Same one-shot rule as takePendingCallback: the target is cleared when it is read.
     */
    public Pair<String, Class<? extends BaseCallback>> takePendingTarget() {
        long t10 = System.currentTimeMillis();
        Pair<String, Class<? extends BaseCallback>> target = pendingTarget;
        pendingTarget = null;
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316714L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return target;
    }
}
