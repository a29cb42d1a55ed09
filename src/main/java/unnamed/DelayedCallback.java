/*
 * Wraps a ResultCallback so that a fallback result posted on the main thread is delivered unless a
 * real result arrives first. The constructor schedules deferredCall at once. An early onResult
 * removes that pending post and forwards to the delegate. The timed path goes through
 * dispatchResult, which also runs the completion action.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * Delivers the given result to the delegate after a delay, unless a result is
 * delivered earlier through {@link #onResult(Object)}.
 */
public class DelayedCallback<T> implements com.telmeno.core.adcore.core.ResultCallback<T> {
    private final com.telmeno.core.adcore.core.ResultCallback<T> delegate;
    /**
     * Kept as a field so the same Runnable instance can later be removed from the main-thread
     * queue.
     */
    private final Runnable deferredCall;
    private Runnable completionAction;

    public DelayedCallback(com.telmeno.core.adcore.core.ResultCallback<T> delegate, int delayMillis, T result) {
        this.delegate = delegate;
        this.deferredCall = () -> dispatchResult(result);
        ThreadHelper.postOnMainThreadDelayed(deferredCall, delayMillis);
    }

    /**
     * Reuses onResult, so removal and forwarding are shared with the early path; the completion
     * action runs only on this timed path.
     */
    private void dispatchResult(T result) {
        long t10 = System.currentTimeMillis();
        onResult(result);
        if (completionAction != null) {
            completionAction.run();
        }
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316703L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    @Override
    public void onResult(T result) {
        long t10 = System.currentTimeMillis();
        ThreadHelper.removeMainCallbacks(deferredCall);
        // A null delegate is accepted, and the result is then dropped.
        if (delegate != null) {
            delegate.onResult(result);
        }
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316703L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * The action is read only when the delayed result fires, so it must be set before the delay
     * expires.
     */
    public void setCompletionAction(Runnable action) {
        long t10 = System.currentTimeMillis();
        completionAction = action;
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316703L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }
}
