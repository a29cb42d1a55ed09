/*
 * Wraps a ResultCallback so that only the first onResult call reaches the delegate; later calls
 * are dropped.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceResultCallback<T> implements com.telmeno.core.adcore.core.ResultCallback<T> {
    private final com.telmeno.core.adcore.core.ResultCallback<T> delegate;
    private final AtomicBoolean called;

    public OnceResultCallback(com.telmeno.core.adcore.core.ResultCallback<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long currentTimeMillis = System.currentTimeMillis();
        // compareAndSet flips the flag atomically, so even concurrent calls forward at most once.
        // With a null delegate, the first call still consumes the flag and nothing is forwarded.
        if (called.compareAndSet(false, true) && delegate != null) {
            delegate.onResult(result);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
