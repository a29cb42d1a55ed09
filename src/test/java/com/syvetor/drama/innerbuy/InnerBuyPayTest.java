package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.syvetor.backend.LoopbackBackend;

import org.junit.After;
import org.junit.Before;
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

    @Before
    public void backend() {
        LoopbackBackend.start();
        LoopbackBackend.clearRequests();
    }

    @After
    public void unpaidAgain() {
        PayTask.setPaidForTest(false);
        LoopbackBackend.stop();
    }

    private void pay(int mode) {
        int before = results.size();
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
        for (int i = 0; i < 500 && results.size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void theBackendsAnswerHoldsNoOrderSoNeitherPayServiceIsReached() {
        // the Alipay stand-in would answer paid, but the order request's {} carries no order to pay
        PayTask.setPaidForTest(true);
        pay(2);
        pay(1);
        assertEquals(List.of("unpaid", "unpaid"), results);
        assertEquals(2, LoopbackBackend.requests().stream().filter(r -> r.contains("goods-1")).count());
    }
}
