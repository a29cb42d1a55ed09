/*
 * Holds tasks back while keys are locked, and separately broadcasts a ready flag. runWhenUnlocked,
 * lock and unlock hand their work to ThreadHelper.runOnUiThread. A task whose key is locked, or
 * submitted while nothing is locked, runs at once; any other task waits until the last key is
 * released. For example, after lock("a"), a task for "b" waits while one for "a" runs, and
 * unlock("a") then runs the "b" task.
 */
package unnamed;

import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoadGate {

    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    /**
     * Keys currently locked, each at most once; locks are not counted, so one unlock releases a
     * key locked twice.
     */
    private final List<String> activeKeys = new CopyOnWriteArrayList<>();
    private boolean ready;
    private final List<ResultCallback2<Boolean>> callbacks = new CopyOnWriteArrayList<>();

    private LoadGate() {
    }

    public static LoadGate getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final LoadGate instance = new LoadGate();
    }

    public void runWhenUnlocked(final String key, final Runnable task) {
        ThreadHelper.runOnUiThread(() -> tryRun(key, task), false);
    }

    private void tryRun(String key, final Runnable task) {
        // another key holds the gate: defer the task until all keys are released
        if (!activeKeys.isEmpty() && !activeKeys.contains(key)) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            pendingTasks.add(task);
        } else {
            task.run();
        }
    }

    public void lock(final String key) {
        ThreadHelper.runOnUiThread(() -> acquireKey(key), false);
    }

    private void acquireKey(String key) {
        if (key == null) {
            return;
        }
        if (!activeKeys.contains(key)) {
            activeKeys.add(key);
        }
    }

    public void unlock(final String key) {
        ThreadHelper.runOnUiThread(() -> releaseKey(key), false);
    }

    private void releaseKey(String key) {
        // Removing an absent key is harmless; the pending tasks run whenever no keys remain.
        activeKeys.remove(key);
        if (activeKeys.isEmpty()) {
            for (Runnable task : pendingTasks) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                task.run();
            }
            // Cleared after the loop; deferred tasks run in the order they were queued.
            pendingTasks.clear();
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Every registered callback receives the new value on the calling thread, even when it is
     * unchanged.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
        for (ResultCallback2<Boolean> c : callbacks) {
            c.onResult(this.ready);
        }
    }

    /**
     * Null is ignored; a callback added twice is notified twice.
     */
    public void addCallback(ResultCallback2<Boolean> callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ResultCallback2<Boolean> callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }
}
