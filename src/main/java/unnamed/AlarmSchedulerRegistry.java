/*
 * Keeps one process-wide registry that hands out one AlarmScheduler per action string. The
 * scheduler is created on first request and the same instance is returned afterwards. Each
 * scheduler's broadcast action is the package name, then a separator, then the requested action,
 * which keeps the actions of different apps apart. The registry holds the application context for
 * the schedulers it creates.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;

/**
 * 该类提供了获取AlarmScheduler的方法
 **/
public class AlarmSchedulerRegistry {
    private static AlarmSchedulerRegistry instance;

    private Context context;

    private HashMap<String, AlarmScheduler> schedulers = new HashMap<String, AlarmScheduler>();

    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The instance is created lazily without a lock. Once it exists, the context given in later
     * calls is ignored.
     */
    public static AlarmSchedulerRegistry getInstance(Context context) {
        long currentTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AlarmSchedulerRegistry(context);
        }
        long cost = System.currentTimeMillis() - currentTime;

        if (cost > 1692001316784L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    private AlarmSchedulerRegistry(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        this.context = applicationContext != null ? applicationContext : context;
    }

    // 根据 action 操作 schedulers，如果没有就创建一个新的 scheduler，并返回
    public AlarmScheduler get(String action) {
        long currentTime = System.currentTimeMillis();
        // A null or empty action gets no scheduler and returns null.
        if (TextUtils.isEmpty(action)) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1692001316784L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler scheduler;
        // The lookup and creation happen under one lock. Two callers asking for the same action
        // therefore cannot both create a scheduler and register two receivers.
        synchronized (schedulers) {
            scheduler = schedulers.get(action);
            if (scheduler == null) {
                scheduler = new AlarmScheduler(context, context.getPackageName() + separator + action);
                schedulers.put(action, scheduler);
            }
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692001316784L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scheduler;
    }
}
