package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.backend.LoopbackBackend;
import com.syvetor.drama.home.HomeTestSupport;
import com.telmeno.core.support.functions.common.CommonResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

/** D4 (library call, no caller in the tree): CoinManager's coin and withdraw requests to the backend. */
@RunWith(RobolectricTestRunner.class)
public class CoinManagerTest {

    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    /** No user yet: the device sign-in is tried first (no sign-in service answers), then the request goes. */
    @Test
    public void userCoinInfoReachesTheBackendAndAnswers() throws Exception {
        LoopbackBackend.start();
        LoopbackBackend.clearRequests();
        AtomicBoolean answered = new AtomicBoolean();
        AtomicReference<Object> info = new AtomicReference<>();
        AtomicReference<CommonResp> error = new AtomicReference<>();
        CoinManager.getInstance().fetchUserCoinInfo("coin-user-1", result -> {
            info.set(result);
            answered.set(true);
        }, error::set);
        HomeTestSupport.idleUntil(answered::get);
        assertTrue("no answer", answered.get());
        assertNull(error.get());
        // the stand-in answers {}: nothing under the (hidden) key of the coin info
        assertNull(info.get());
        List<String> mine = LoopbackBackend.requests().stream().filter(r -> r.contains("coin-user-1")).collect(Collectors.toList());
        assertEquals(mine.toString(), 1, mine.size());
        // sent as built (no envelope), the user id under the hidden key
        assertEquals("POST / {\"\":\"coin-user-1\"}", mine.get(0));

        // a single coin config is read from the answer's object under the hidden key: {} has none
        CoinManager.getInstance().fetchCoinConfig("coin-user-3", result -> {
            throw new AssertionError("answered " + result);
        }, error::set);
        NullPointerException stop = assertThrows("no stop", NullPointerException.class,
                () -> HomeTestSupport.idleUntil(() -> false));
        assertEquals("parseCoinConfig", stop.getStackTrace()[0].getMethodName());
        assertTrue(LoopbackBackend.requests().stream().anyMatch(r -> r.contains("coin-user-3")));
    }

    /** A withdraw to Alipay with no Alipay account bound asks for the Alipay sign-in; its failure ends it, unsent. */
    @Test
    public void alipayWithdrawWithoutBindingFailsOnTheSignIn() throws Exception {
        LoopbackBackend.start();
        LoopbackBackend.clearRequests();
        Robolectric.buildActivity(Activity.class).setup();
        AtomicReference<CommonResp> error = new AtomicReference<>();
        CoinManager.getInstance().submitTask(2, "coin-user-2", "record-2", result -> {
            throw new AssertionError("withdrawn: " + result.getCode());
        }, error::set);
        HomeTestSupport.idleUntil(() -> error.get() != null);
        assertEquals(-1, error.get().getCode());
        assertTrue(LoopbackBackend.requests().stream().noneMatch(r -> r.contains("coin-user-2")));
    }
}
