/*
 * Robolectric tests drive the purchase page's payment-success and retention dialogs through their
 * buttons and record every callback they fire, in order, in one shared list. Each test builds a
 * fresh, set-up Activity to host its dialog, shows the dialog and clicks views it finds by id. It
 * then idles the main looper so that any dismissal posted there runs before the test checks
 * whether the dialog is showing and which calls were recorded.
 */
package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** B2: the payment-success and retention dialogs of the purchase page. */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyDialogsTest {

    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void closingThePaySuccessDialogClosesThePage() {
        DramaPaySuccessDialog dialog = new DramaPaySuccessDialog(activity());
        dialog.setCloseRunnable(() -> calls.add("closed"));
        dialog.show();
        dialog.findViewById(R.id.sure_tv).performClick();
        // The dismissal may be posted to the main looper; without idling it, isShowing could still
        // be true here.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("closed"), calls);
    }

    @Test
    public void stayDialogShowsTheOfferAndLeaves() {
        DramaInnerBuyStayDialog dialog = new DramaInnerBuyStayDialog(activity());
        dialog.setOpenNowPrice("9.9");
        dialog.setOnShowCallback(() -> calls.add("shown"));
        dialog.setOnPayCallback(() -> calls.add("pay"));
        dialog.setOnLeaveCallback(() -> calls.add("leave"));
        dialog.show();
        // The expire time is set after show(), and the assertion below reads the same text back
        // from expire_time_tv.
        dialog.setExpireTime("00:59:30");
        assertEquals("9.9", ((TextView) dialog.findViewById(R.id.open_now_price_tv)).getText().toString());
        assertEquals("00:59:30", ((TextView) dialog.findViewById(R.id.expire_time_tv)).getText().toString());

        dialog.findViewById(R.id.sure_tv).performClick();
        // Clicking sure_tv fires the pay callback but leaves the dialog open, so "pay" is recorded
        // between "shown" and "leave".
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("shown", "pay", "leave"), calls);
    }
}
