/*
 * Base for a chain of handlers. Each handler asks its own canHandle first. When that says no, it
 * forwards the same context and string to the handler set with setNext. The first handler that
 * accepts stops the walk, and true returns up through every earlier tryHandle. If none accepts,
 * the last handler returns false. Links should be set before tryHandle runs, because the next
 * field is read at call time.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractChainHandler implements ChainHandler {
    /**
     * Successor in the chain; null marks the end, where an unhandled request yields false.
     */
    protected ChainHandler next;

    public AbstractChainHandler() {}

    public boolean tryHandle(Context context, String param) {
        long startTime = System.currentTimeMillis();
        boolean handled;
        // An accepting handler returns true without consulting next, so later handlers never see
        // the request.
        if (this.canHandle(context, param)) {
            handled = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed - 1692001316701L > 0L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return handled;
        } else {
            // Not handled here: pass on to the next handler in the chain, if any
            if (this.next != null) {
                // The call recurses, so a chain of three handlers where only the third accepts
                // nests two calls and returns true.
                handled = this.next.tryHandle(context, param);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed - 1692001316701L > 0L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return handled;
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed - 1692001316701L > 0L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
        }
    }

    public void setNext(ChainHandler next) {
        long startTime = System.currentTimeMillis();
        this.next = next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed - 1692001316701L > 0L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public ChainHandler getNext() {
        long startTime = System.currentTimeMillis();
        ChainHandler result = this.next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed - 1692001316701L > 0L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public abstract boolean canHandle(Context context, String param);
}
