/*
 * Checks the SDK check panel: DebugPanelBuilder opens DebugToolsActivity and the test reads the
 * value text of each row in its first section. Four rows are expected: the package name, an sdk=
 * entry, the declared activities whose classes cannot be found (empty when none) and the
 * permissions not yet granted. Robolectric shadows of the application and package manager grant a
 * permission or declare a missing activity before the panel is rebuilt.
 */
package com.telmeno.core.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.telmeno.core.R;
import com.telmeno.core.debugtools.DebugToolsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The SDK check panel: DebugPanelBuilder runs DebugChecker and shows what it found on the debug tools screen. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelBuilderTest {

    @Before
    public void setUp() {
        // blankj's Utils keeps the first Application it saw; each test has a new one
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Shows the check panel as DebugPanelLauncher does and returns the copy values of its four rows. */
    private List<String> showChecks() {
        // The builder needs an Activity to start from; the panel itself is captured as the next
        // started intent and built from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new DebugPanelBuilder(host).showDebugPanel();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DebugToolsActivity.class.getName(), started.getComponent().getClassName());
        Activity panel = Robolectric.buildActivity(DebugToolsActivity.class, started).setup().get();
        ViewGroup list = panel.findViewById(R.id.debug_tools_list);
        ViewGroup section = (ViewGroup) list.getChildAt(0);
        List<String> values = new ArrayList<>();
        // Child 0 is skipped; in each later row child 1 is the TextView holding the value.
        for (int i = 1; i < section.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) section.getChildAt(i);
            values.add(String.valueOf(((TextView) row.getChildAt(1)).getText()));
        }
        return values;
    }

    @Test
    public void checkPanelListsAppFactsAndUngrantedPermissions() {
        List<String> values = showChecks();
        assertEquals(4, values.size());
        assertTrue(values.get(0).contains(RuntimeEnvironment.getApplication().getPackageName()));
        assertTrue(values.get(1).contains("sdk="));
        // With every declared activity class present, the fault row is empty.
        assertEquals("", values.get(2));
        assertTrue(values.get(3).contains("android.permission.INTERNET"));

        // After INTERNET is granted through the shadow, a freshly built panel no longer lists it,
        // so the row reflects the grant state at build time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET");
        assertFalse(showChecks().get(3).contains("android.permission.INTERNET"));
    }

    @Test
    public void declaredActivityWhoseClassIsMissingIsAFault() {
        // Declares an activity in the package manager whose class does not exist on the classpath.
        ActivityInfo missing = new ActivityInfo();
        missing.name = "com.syvetor.drama.NoSuchActivity";
        missing.packageName = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(missing);
        List<String> values = showChecks();
        assertTrue(values.get(2).contains("com.syvetor.drama.NoSuchActivity"));
        // DebugToolsActivity exists, so it must not be listed: only unresolvable classes count as
        // faults.
        assertFalse(values.get(2).contains(DebugToolsActivity.class.getName()));
    }
}
