package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** T5: the heartbeat (every 25 minutes: the ad trackers' reports and a statistics event) stops before its first alarm. */
@RunWith(RobolectricTestRunner.class)
public class AlarmHeartbeatTest {
    @Test
    public void heartbeatArmedByTheBackgroundStartStopsOnItsHiddenAlarmAction() throws Exception {
        // the alarm action is a hidden string: the registry gives no scheduler for "", so scheduling throws
        assertNull(AlarmSchedulerRegistry.getInstance(RuntimeEnvironment.getApplication()).get(""));
        BlockingQueue<Throwable> stops = new LinkedBlockingQueue<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> stops.add(e));
        try {
            // the app's background start arms the heartbeat on the background task executor
            ComponentProvider.Companion.get().getBackgroundService().start();
            Throwable stop = stops.poll(5, TimeUnit.SECONDS);
            assertTrue(String.valueOf(stop), stop instanceof NullPointerException);
            assertEquals(AlarmHeartbeat.class.getName(), stop.getStackTrace()[0].getClassName());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
