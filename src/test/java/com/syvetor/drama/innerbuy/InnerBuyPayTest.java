/*
 * Tests pay for "goods-1" through InnerBuyManager's singleton in mode 2, which the tests treat as
 * Alipay, and in mode 1, which they treat as WeChat Pay. The first result callback records "paid"
 * and the second records "unpaid". PayTask.setPaidForTest chooses which outcome the Alipay path
 * gives. The @After hook sets it back to false so that no test carries a paid state into the next.
 * Because the outcome arrives asynchronously, the pay helper polls until one of the callbacks has
 * answered.
 */
package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.syvetor.basis.pay.wxpay.WxPayManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResultCallback2;

/** B1/B3: paying for a product through InnerBuyManager and the app's purchase service. */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyPayTest {

    private final List<String> results = new ArrayList<>();

    @After
    public void unpaidAgain() {
        PayTask.setPaidForTest(false);
    }

    private void pay(int mode) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InnerBuyManager.Companion.getInstance().payWithInnerBuy(activity, "goods-1", mode,
                new ResultCallback2<String>() {
                    @Override
                    public void onResult(String result) {
                        results.add("paid");
                    }
                },
                new ResultCallback2<String>() {
                    @Override
                    public void onResult(String result) {
                        results.add("unpaid");
                    }
                });
        // The loop polls at most 200 times, about 10 ms apart, and stops as soon as either
        // callback has added a result. Idling runs the work the payment posted to the main looper,
        // and sleeping gives background work time. If nothing answers, results stays empty and the
        // test's assertion fails.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored instead of being lost, and the loop carries on.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void alipayPaysOnlyWhenTheTestSetsTheStandInPaid() {
        PayTask.setPaidForTest(true);
        pay(2);
        assertEquals(List.of("paid"), results);
    }

    @Test
    public void alipayEndsUnpaidByDefault() {
        pay(2);
        assertEquals(List.of("unpaid"), results);
    }

    @Test
    public void wechatPayWithoutWechatTellsTheWaitingCallbackUnpaid() {
        pay(1);
        // WxPayHelper answers the callback passed in for this payment, then drops it
        assertEquals(List.of("unpaid"), results);
        // This checks that the manager keeps no callback after it has answered, not only that
        // "unpaid" arrived.
        assertNull(WxPayManager.getInstance().getCallback());
    }
}
