/*
 * Drives DebugLogSettings through the debug tools screen: it starts DebugToolsActivity, the test
 * builds that activity from the captured intent and reads one Switch per log category from the
 * first section of the list. The test seeds AppLogConfig from the saved enabled categories, checks
 * the switches mirror them, flips two, and confirms the change reaches both AppLogConfig and the
 * saved list that a reopened panel reads.
 */
package com.telmeno.core.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Switch;

import com.blankj.utilcode.util.Utils;
import com.telmeno.core.R;
import com.telmeno.core.base.log.AppLogConfig;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.debugtools.DebugToolsActivity;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Log-category switches: each switch shows whether its category logs, and flipping it keeps the choice. */
@RunWith(RobolectricTestRunner.class)
public class DebugLogSettingsTest {

    @Before
    public void setUp() {
        // Points blankj Utils at this test's Application, since each test gets a new one.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Opens the log settings panel and returns its switches by category name. */
    private Map<String, Switch> showSwitches() {
        // A plain host activity is enough; the panel opens as a separate activity, taken from the
        // application's started-activity queue.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new DebugLogSettings(host).showDebugPanel();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugToolsActivity.class.getName(), started.getComponent().getClassName());
        Activity panel = Robolectric.buildActivity(DebugToolsActivity.class, started).setup().get();
        ViewGroup section = (ViewGroup) ((ViewGroup) panel.findViewById(R.id.debug_tools_list)).getChildAt(0);
        Map<String, Switch> switches = new HashMap<>();
        // Starts at 1, skipping the section's child 0; each later row's tag holds its
        // DebugModelItem and child 1 is its Switch.
        for (int i = 1; i < section.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) section.getChildAt(i);
            String title = ((DebugModelItem) row.getTag()).showTitle();
            // The key is the title up to its first newline, so "USER_TAG\n..." becomes "USER_TAG";
            // a title with no newline would make indexOf return -1 and substring throw.
            switches.put(title.substring(0, title.indexOf('\n')), (Switch) row.getChildAt(1));
        }
        return switches;
    }

    @Test
    public void switchesShowWhichCategoriesLogAndKeepAChange() {
        // Syncs the live AppLogConfig with the saved set so switch states and config agree before
        // the panel opens.
        AppLogConfig.getInstance().updateLogConfigs(DebugLogSettings.getEnabledLogConfigs());

        Map<String, Switch> switches = showSwitches();
        // Fifteen categories are listed; USER_TAG, AD_LOAD and AD_SOURCE start enabled and
        // HIGH_ECPM off.
        assertEquals(15, switches.size());
        assertTrue(switches.get("USER_TAG").isChecked());
        assertTrue(switches.get("AD_LOAD").isChecked());
        assertTrue(switches.get("AD_SOURCE").isChecked());
        assertFalse(switches.get("HIGH_ECPM").isChecked());

        // Each click toggles: HIGH_ECPM goes on and USER_TAG off, so the saved set becomes
        // AD_LOAD, AD_SOURCE and HIGH_ECPM, three in all.
        switches.get("HIGH_ECPM").performClick();
        switches.get("USER_TAG").performClick();
        assertTrue(AppLogConfig.getInstance().isEnabled(LogConfigE.HIGH_ECPM));
        assertFalse(AppLogConfig.getInstance().isEnabled(LogConfigE.USER_TAG));

        List<LogConfigE> kept = Arrays.asList(DebugLogSettings.getEnabledLogConfigs());
        assertEquals(3, kept.size());
        assertTrue(kept.containsAll(Arrays.asList(LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE, LogConfigE.HIGH_ECPM)));

        // A second panel is built from scratch, so its switch states come only from what was
        // saved.
        Map<String, Switch> reopened = showSwitches();
        assertTrue(reopened.get("HIGH_ECPM").isChecked());
        assertFalse(reopened.get("USER_TAG").isChecked());
    }
}
