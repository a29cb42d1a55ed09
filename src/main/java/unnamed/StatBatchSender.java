/*
 * Turns a list of cached stats into one upload payload and hands it to the result callback,
 * together with a boot-relative time taken once when the sender is created.
 */
package unnamed;

import android.os.SystemClock;

import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class StatBatchSender {
    private final ResultCallback transport;
    private final long bootElapsedMillis;

    StatBatchSender(ResultCallback transport){
        this.transport = transport;
        this.bootElapsedMillis = SystemClock.elapsedRealtime();
    }

    void sendBatch(List<Stat> stats){
        // A null or empty list, or a null payload, ends the call without reaching the transport.
        if (stats == null || stats.isEmpty()) {
            return;
        }
        JSONObject payload = StatUtils.buildUploadPayload(stats, bootElapsedMillis);
        if (payload == null) {
            return;
        }
        this.transport.onResult(payload);
    }
}
