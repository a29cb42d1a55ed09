/*
 * Runs all stat-cache work on one Handler: the public request methods only post messages, and
 * dispatch handles them one at a time against the StatCacheRepository database on the handler's
 * thread. An upload message counts the cached rows and fires the upload trigger. If enough rows
 * exist, it drains the cache inside a database transaction through call() and drainCache, then
 * passes the batch to StatBatchSender. A locked database makes handleMessage re-post a copy of the
 * message wrapped in a RetryMessage, while full-disk and I/O errors are printed and the message is
 * dropped. Before each message, a reflective hook wraps the runnable of Room's invalidation
 * tracker.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetJsonUtil;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.cache.repository.Stat;
import com.telmeno.core.statistics.cache.repository.StatCacheRepository;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatCacheHandler implements Handler.Callback, Callable {
    /**
     * Message codes read by dispatch; each public request method posts exactly one of them.
     */
    private static final int MSG_CLEAR = 101;
    private static final int MSG_ENQUEUE_JSON = 102;

    private static final int MSG_UPLOAD = 103;

    private static final int MSG_ENQUEUE_STAT = 104;

    // Wraps a message payload that is being retried after the database was locked.
    private static class RetryMessage {
        /**
         * Set to 1 on the first lock failure and not changed afterwards, which retryLocked uses to
         * tell a first retry from a later one.
         */
        int retryCount;
        /**
         * The msg.obj of the failed attempt: a JSONObject, boxed Integer or Stat depending on the
         * message code.
         */
        Object payload;
    }

    private final StatBatchSender batchSender;
    private final UploadTrigger callback;
    private final Handler handler;

    /**
     * Set only after the tracker's runnable has been replaced, so a failed or skipped hook is
     * tried again on the next message.
     */
    private volatile boolean invalidationHooked = false;


    StatCacheHandler(ResultCallback resultCallback, UploadTrigger callback){
        this.batchSender = new StatBatchSender(resultCallback);
        this.callback = callback;
        // The handler's callback is this object, so every posted message arrives at handleMessage.
        this.handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }


    void requestClear() {
        handler.sendMessage(handler.obtainMessage(MSG_CLEAR));
    }

    void enqueueJson(JSONObject json){
        // The response is unwrapped on the caller's thread; event-name extraction and the insert
        // happen later on the handler thread.
        JSONObject resultJson = NetJsonUtil.unwrapResponse(json);
        Message msg = handler.obtainMessage(MSG_ENQUEUE_JSON, resultJson);
        handler.sendMessage(msg);
    }


    void requestUpload() {
        // A minimum of 0 means any non-empty cache is uploaded.
        requestUploadAtLeast(0);
    }

    void requestUploadAtLeast(int minBatchSize) {
        // The int is boxed to an Integer in msg.obj, which dispatch unboxes with an (int) cast.
        handler.sendMessage(handler.obtainMessage(MSG_UPLOAD, minBatchSize));
    }

    void enqueueStat(String type, JSONObject payload) {
        // The Stat is built on the caller's thread; only the database insert is deferred to the
        // handler.
        Stat stat = StatUtils.createStat(type, payload);
        handler.sendMessage(handler.obtainMessage(MSG_ENQUEUE_STAT, stat));
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }

        // Runs before every message but does real work only until the hook succeeds.
        hookInvalidationTracker();
        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is re-posted because the Looper recycles msg once this callback returns, so
            // the original instance cannot be sent again.
            retryLocked(Message.obtain(msg), e);
        } catch (SQLiteFullException e){
            // Full-disk and disk I/O errors drop the message after printing the stack trace; it is
            // not retried.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e){
            e.printStackTrace();
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    /**
     * Invoked through call() inside runInTransaction in dispatch, so reading the rows and deleting
     * them happen as one unit; expired rows are purged first so they are not returned.
     */
    public List<Stat> drainCache() throws Exception {
        StatCacheRepository.getInstance().deleteExpired();
        List<Stat> stats;
        try {
            stats = StatCacheRepository.getInstance().queryAll();
        } catch (Exception ex) {
            stats = new ArrayList<>();
            AppLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
        }
        List<String> deletedSessionIds = new ArrayList<>();

        if (stats.isEmpty()) {
            return stats;
        }
        // Collects the session id of each returned row, duplicates included, as the keys for
        // deleteBySessionIds.
        for (Stat stat : stats) {
            deletedSessionIds.add(stat.sessionId);
        }

        // Deletion happens here, before dispatch passes the list to the sender.
        StatCacheRepository.getInstance().deleteBySessionIds(deletedSessionIds);
        return stats;
    }

    // Wraps the tracker's refresh runnable so that its exceptions are logged instead of crashing the thread.
    private void hookInvalidationTracker() {
        if (invalidationHooked) {
            return;
        }
        try {
            InvalidationTracker tracker = StatCacheRepository.getDatabase().getInvalidationTracker();
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);

            final Runnable original = (Runnable) field.get(tracker);
            // A null runnable leaves the flag unset, so the hook is attempted again on the next
            // message.
            if (original == null) {
                return;
            }

            // The replacement holds the original as a final local and delegates every run to it.
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    try {
                        original.run();
                    } catch (Exception ex) {
                        AppLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
                    }
                }
            });
            invalidationHooked = true;
        } catch (Exception e) {
            AppLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    @SuppressWarnings("unchecked")
    private void dispatch(Message msg) {
        // msg.obj is either the raw payload or a RetryMessage wrapping it after a lock retry, so
        // each case unwraps both forms.
        Object payload = msg.obj;

        switch (msg.what) {
            case MSG_CLEAR:
                // Clearing is followed by deleteExpired, and the log line runs only if neither
                // call throws.
                StatCacheRepository.getInstance().clear();
                StatCacheRepository.getInstance().deleteExpired();
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_ENQUEUE_JSON:
                List<String> eventList = null;
                if (payload instanceof RetryMessage) {
                    eventList = StatUtils.extractEventNames((JSONObject) ((RetryMessage) payload).payload);
                } else{
                    eventList = StatUtils.extractEventNames((JSONObject) payload);
                }
                // A null or empty name list skips both the insert and the log.
                if (eventList != null && !eventList.isEmpty()) {
                    StatCacheRepository.getInstance().insertEvents(eventList);
                    StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventList);
                }
                break;

            case MSG_UPLOAD:
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int minBatchSize = 0;
                if (payload instanceof RetryMessage) {
                    minBatchSize = (int) ((RetryMessage) payload).payload;
                }else{
                    minBatchSize = (int) payload;
                }

                int cachedCount = 0;
                try {
                    cachedCount = StatCacheRepository.getInstance().count();
                } catch (Exception ex) {
                    AppLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
                }

                UploadTrigger cb = this.callback;
                // The trigger fires with 2 whenever the cache holds rows, even when the count is
                // below the threshold and nothing is uploaded.
                if (cb != null && cachedCount != 0) {
                    cb.onTrigger(2);
                }

                // Example: minBatchSize 10 and 4 cached rows fire the trigger but return here;
                // with requestUpload's 0, any count of 1 or more continues.
                if (cachedCount == 0 || cachedCount < minBatchSize) {
                    return;
                }

                // When the scene-ad service reports that Android ID is disabled, the cache is left
                // intact and nothing is sent.
                if (ServiceLocator.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
                    StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                try {
                    // runInTransaction calls this object's call(), which drains the cache; a lock
                    // error thrown here reaches handleMessage and is retried like any other
                    // message.
                    List<Stat> batch = (List<Stat>) StatCacheRepository.getDatabase().runInTransaction(this);
                    this.batchSender.sendBatch(batch);
                    StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + batch);
                } catch (SQLiteFullException e){
                    e.printStackTrace();
                }
                break;

            case MSG_ENQUEUE_STAT:
                Stat stat = payload instanceof RetryMessage ? (Stat) ((RetryMessage) payload).payload : (Stat) payload;
                try {
                    StatCacheRepository.getInstance().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;

            // Unknown message codes are ignored.
            default:
                break;
        }
    }

    // Re-posts a message that failed because the database was locked: first after 3s, then every 5s.
    private void retryLocked(Message msg, SQLiteDatabaseLockedException e) {
        Object payload = msg.obj;
        if (payload instanceof RetryMessage) {
            int retries = ((RetryMessage) payload).retryCount;
            // Only a message already retried once, with retryCount 1, is re-posted again; any
            // other count rethrows the lock error to the Looper.
            if (retries != 1) {
                throw e;
            }
            // The database's current transaction is ended before the 5-second repost.
            StatCacheRepository.getDatabase().endTransaction();
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 5000L);
            return;
        }

        // A first failure wraps the original payload so dispatch can unwrap it and a later failure
        // is recognised as a retry.
        RetryMessage retry = new RetryMessage();
        retry.retryCount = 1;
        retry.payload = payload;
        msg.obj = retry;
        AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        handler.sendMessageDelayed(msg, 3000L);
    }

    /**
     * Callable entry used by runInTransaction; returns the drained list as an Object that dispatch
     * casts back to List<Stat>.
     */
    @Override
    public Object call() throws Exception {
        return drainCache();
    }
}
