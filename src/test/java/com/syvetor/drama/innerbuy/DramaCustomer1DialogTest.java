/*
 * Drives the auto-renew sheet through its steps. It starts invisible, and showViewTwo makes it
 * visible. The first page's button moves to page two, whose button stays at half alpha and does
 * nothing until three seconds of main-looper time pass; after that, a click hides the sheet.
 * Analytics events are counted from log lines under the Sensors SDK tag that begin with "track ".
 */
package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;


/** B2: the auto-renew agreement sheet: page one, then page two whose button waits three seconds. */
@RunWith(RobolectricTestRunner.class)
public class DramaCustomer1DialogTest {

    private long sensorsEvents() {
        // Counts only entries starting with "track ", so other lines under the same tag do not
        // raise the count.
        return ShadowLog.getLogsForTag(SensorsDataAPI.TAG).stream().filter(l -> l.msg.startsWith("track ")).count();
    }

    @Test
    public void agreementButtonWorksOnlyAfterTheCountdown() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Sets an AppCompat theme before the sheet is inflated, so AppCompat widgets can resolve
        // their theme attributes.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        DramaCustomer1Dialog sheet = new DramaCustomer1Dialog(activity);
        activity.setContentView(sheet);
        assertEquals(View.INVISIBLE, sheet.getVisibility());

        sheet.showViewTwo(null, "page");
        assertEquals(View.VISIBLE, sheet.getVisibility());
        sheet.findViewById(R.id.view_one_button).performClick();
        View pageTwo = sheet.findViewById(R.id.view_two);
        TextView pageTwoButton = sheet.findViewById(R.id.view_two_button);
        assertEquals(View.VISIBLE, pageTwo.getVisibility());
        // Half alpha on page two's button marks it as not yet active.
        assertEquals(0.5f, pageTwoButton.getAlpha(), 0.001f);

        pageTwoButton.performClick();
        // The early click leaves the sheet visible.
        assertEquals(View.VISIBLE, sheet.getVisibility());

        // Advances the main looper's clock by three seconds, which runs the countdown's posted
        // steps.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1f, pageTwoButton.getAlpha(), 0.001f);
        pageTwoButton.performClick();
        assertEquals(View.INVISIBLE, sheet.getVisibility());
        // view, click and agree reach the analytics SDK
        assertEquals(3, sensorsEvents());
    }
}
