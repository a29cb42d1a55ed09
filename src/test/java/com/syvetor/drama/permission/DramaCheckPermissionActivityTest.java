/*
 * Tests start DramaCheckPermissionActivity after registering a callback through requestPermission,
 * and record "allowed" or "rejected" in order. CacheManager is cleared before each test so that no
 * stored denial carries over. One test expects setup to throw IndexOutOfBoundsException. The other
 * denies storage once, then starts the screen again and expects a second "rejected" and an
 * activity that is already finishing.
 */
package com.syvetor.drama.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import com.syvetor.basis.utils.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** W2: the permission screen, started through requestPermission. */
@RunWith(RobolectricTestRunner.class)
public class DramaCheckPermissionActivityTest {

    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() {
        CacheManager.clear(RuntimeEnvironment.getApplication());
    }

    /**
     * The callback goes to the static requestPermission, not into the intent, so it has to be
     * registered before the activity is built.
     */
    private Intent request() {
        DramaCheckPermissionActivity.requestPermission(new DramaCheckPermissionActivity.PermissionCallback() {
            @Override
            public void onAllowed() {
                answers.add("allowed");
            }

            @Override
            public void onRejected() {
                answers.add("rejected");
            }
        });
        // the screen is declared in the manifest; it is opened as requestPermission asks
        return new Intent(RuntimeEnvironment.getApplication(), DramaCheckPermissionActivity.class);
    }

    @Test
    public void theExplanationStopsOnItsHiddenText() {
        Intent intent = request();
        // hidden-string stop: the explanation text is "" and onCreate sets a bold span over its first 5 characters
        assertThrows(IndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(DramaCheckPermissionActivity.class, intent).setup());
    }

    @Test
    public void aDenialKeepsTheScreenAwayForADay() {
        Intent intent = request();
        // The activity is only built, not set up, so onCreate never runs and onStorageDenied is
        // exercised on its own.
        Robolectric.buildActivity(DramaCheckPermissionActivity.class, intent).get().onStorageDenied();
        assertEquals(List.of("rejected"), answers);
        // After one denial, needRequestPermission reports false for this application.
        assertFalse(DramaCheckPermissionActivity.needRequestPermission(RuntimeEnvironment.getApplication()));

        Intent again = request();
        DramaCheckPermissionActivity second = Robolectric.buildActivity(DramaCheckPermissionActivity.class, again).setup().get();
        // The second screen answers "rejected" without any user action, and the check below shows
        // it is finishing.
        assertEquals(List.of("rejected", "rejected"), answers);
        assertEquals(true, second.isFinishing());
    }
}
