package com.telmeno.core.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.core.AdComponent;
import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.debugtools.DebugToolsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** G2: the ad service's debug page opens the SDK debug panel with its six parts (identity and overrides listed). */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelLauncherTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // blankj's Utils keeps the first Application it saw and the ad core takes its app from it at start:
        // each test has a new one, so both are pointed at this test's
        Utils.init(app);
        AdContextProvider.init(app, AdContextProvider.isDebug());
    }

    private static List<String> values(ViewGroup section) {
        List<String> values = new ArrayList<>();
        for (int i = 1; i < section.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) section.getChildAt(i);
            if (row.getChildCount() > 1 && row.getChildAt(1) instanceof TextView) {
                values.add(String.valueOf(((TextView) row.getChildAt(1)).getText()));
            }
        }
        return values;
    }

    @Test
    public void adServiceDebugPageShowsTheSdkPanel() {
        // DeviceInfo reads the android id under a hidden Settings name ("" in this build); with no value there the
        // panel stops at DebugModelFactory:29 (null android id). The test gives the device a value under that name.
        Settings.Secure.putString(app.getContentResolver(), "", "a1b2c3d4");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        AdComponent.getInstance().getAdService().showDebugPage(host);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DebugToolsActivity.class.getName(), started.getComponent().getClassName());
        Activity panel = Robolectric.buildActivity(DebugToolsActivity.class, started).setup().get();
        ViewGroup list = panel.findViewById(R.id.debug_tools_list);
        assertEquals(6, list.getChildCount());
        List<String> identity = values((ViewGroup) list.getChildAt(1));
        assertEquals(16, identity.size());
        assertTrue(identity.contains(AdContextProvider.getUuid(host)));
        assertTrue(identity.contains(String.valueOf(AdContextProvider.getLaunchCount())));
        assertEquals(6, ((ViewGroup) list.getChildAt(2)).getChildCount() - 1);
    }
}
