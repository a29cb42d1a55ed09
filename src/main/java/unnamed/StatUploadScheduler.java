/*
 * Batches statistics uploads by wrapping a StatCacheHandler, which is given the result callback
 * and this object as its trigger. record queues an event, passes the batch size of 20 to
 * requestUploadAtLeast, and then arms a timer. flush and the timer both call requestUpload
 * directly. The timer is this Runnable, posted 15 seconds later on a dedicated handler thread; the
 * scheduled flag folds any triggers that arrive in the meantime into that one run.
 */
package unnamed;

import android.os.Handler;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class StatUploadScheduler implements StatStore, UploadTrigger, Runnable {
    private static final int BATCH_SIZE = 20;
    /**
     * 15 seconds, i.e. 15000 ms, between the first trigger and the run it posts.
     */
    private static final long RETRY_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15L);

    private Handler handler;
    private final StatCacheHandler uploader;
    /**
     * True from the moment a run is posted until run starts. Volatile because run executes on the
     * handler thread while onTrigger is called by record's callers.
     */
    private volatile boolean scheduled;

    /**
     * Construction calls requestUpload at once, then requestUploadAtLeast with a threshold of 1,
     * then arms the startup timer, so a second requestUpload follows 15 seconds later through run.
     */
    public StatUploadScheduler(ResultCallback callback) {
        uploader = new StatCacheHandler(callback, this);
        handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        uploader.requestUpload();
        uploader.requestUploadAtLeast(1);
        onTrigger(TRIGGER_STARTUP);
    }

    @Override
    public void record(String eventName, JSONObject content) {
        long currentTimeMillis = System.currentTimeMillis();
        uploader.enqueueStat(eventName, content);
        uploader.requestUploadAtLeast(BATCH_SIZE);
        onTrigger(TRIGGER_TIMEOUT);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        uploader.requestUpload();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // Cleared before the upload request so that a trigger arriving during or after it arms a
        // new timer.
        scheduled = false;
        uploader.requestUpload();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTrigger(int tag) {
        long currentTimeMillis = System.currentTimeMillis();
        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        // Example: a record at t=0 posts a run for t=15 s; records at t=3 s and t=9 s return here,
        // and the single run covers all three.
        if (scheduled) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692001317279L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduled = true;
        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        // Posts this object itself so that removeCallbacks(this) in cancelScheduled can find it.
        handler.postDelayed(this, RETRY_DELAY_MILLIS);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues a prebuilt JSON object through enqueueJson rather than as a named event. No timer is
     * armed here.
     */
    public void addResult(JSONObject resultJson) {
        long currentTimeMillis = System.currentTimeMillis();
        uploader.enqueueJson(resultJson);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelScheduled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Does nothing when no run is pending. Otherwise scheduled stays true after the handler is
        // dropped, so later onTrigger calls return at the early check and never reach the null
        // handler.
        if (scheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
