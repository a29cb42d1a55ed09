package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.syvetor.vipgift.StringDecoder;

public class LeastBusyHandlerPool {

    private static final int POOL_SIZE = 2;
    private static final String THREAD_NAME_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final LoadCountingHandler[] handlers = new LoadCountingHandler[POOL_SIZE];

    /**
     * Starts POOL_SIZE handler threads
     */
    public void start() {
        for (int i = 0; i < POOL_SIZE; ++i) {
            HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            thread.start();
            handlers[i] = new LoadCountingHandler(thread.getLooper());
        }
    }

    /**
     * Post the run on the least busy handler
     * @param runnable Runnable to run on one of the threads
     */
    public void post(Runnable runnable) {
        post(runnable, false);
    }

    /**
     * Post the run on the least busy handler
     * @param runnable Runnable to run on one of the threads
     * @param forceAsync Usually runnable posted on the same thread will be run synchronously, if this parm is true, it will have be forced to run async
     */
    public void post(Runnable runnable, boolean forceAsync) {
        if (runnable == null) return;

        Handler leastBusyHandler = getLeastBusyHandler();
        if (leastBusyHandler != null) {
            if (Looper.myLooper() == leastBusyHandler.getLooper() && !forceAsync) {
                runnable.run();
            } else {
                leastBusyHandler.post(runnable);
            }
        }
    }

    /**
     * Posts the run on the least busy handler with a delayed time
     * @param runnable Runnable to run on one of the threads
     * @param delayMs Delayed time
     */
    public void postDelayed(Runnable runnable, long delayMs) {
        if (runnable == null) return;

        Handler leastBusyHandler = getLeastBusyHandler();
        if (leastBusyHandler != null) {
            leastBusyHandler.postDelayed(runnable, delayMs);
        }
    }


    public void removeCallbacks(Runnable runnable) {
        if(runnable == null)
            return;
        for(LoadCountingHandler handler : handlers) {
            handler.removeCallbacks(runnable);
        }
    }

    // Gets the least busy handler based on the queued item number
    private LoadCountingHandler getLeastBusyHandler() {
        if (handlers.length > 0) {
            LoadCountingHandler target = handlers[0];
            for (LoadCountingHandler handler : handlers) {
                if (handler.pendingCount < target.pendingCount) {
                    target = handler;
                }
            }
            return target;
        }
        return null;
    }

    // Extending the Handler class. We need to keep track of the pending task in the queue.
    private static class LoadCountingHandler extends Handler {
        private int pendingCount = 0;

        LoadCountingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            pendingCount--;
        }
    }
}
