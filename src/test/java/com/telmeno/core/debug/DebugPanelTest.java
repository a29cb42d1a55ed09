package com.telmeno.core.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.syvetor.drama.home.HomeTestSupport;
import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.debugtools.DebugToolsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The SDK ad-test panel: enter a position, the panel loads its ad and shows what came back. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {

    private Activity panel;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new DebugPanel(host).show2();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugToolsActivity.class.getName(), started.getComponent().getClassName());
        panel = Robolectric.buildActivity(DebugToolsActivity.class, started).setup().get();
    }

    private ViewGroup row(int index) {
        ViewGroup section = (ViewGroup) ((ViewGroup) panel.findViewById(R.id.debug_tools_list)).getChildAt(0);
        return (ViewGroup) section.getChildAt(index + 1);
    }

    private void enter(ViewGroup editRow, String value) {
        ((Button) editRow.getChildAt(1)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.debug_tools_edit_input)).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void positionWithoutConfigReportsTheFailureInTheInfoRow() {
        enter(row(2), "9999");
        // the position config is asked for on a network thread; its failure comes back through the main looper
        HomeTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(AdWorker.ERROR_NO_CONFIG, ShadowToast.getTextOfLatestToast());
        assertEquals(AdWorker.ERROR_NO_CONFIG, String.valueOf(((TextView) row(3).getChildAt(1)).getText()));
    }

    @Test
    public void splashPositionOpensTheSplashTestScreen() {
        enter(row(0), "1234");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashTestActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1234", started.getStringExtra("position"));
    }
}
