/*
 * Robolectric tests of app start-up. They check that the manifest's Application class is the one
 * running and is registered with AppContext. They also check that the launch activity opens
 * MainActivity only after the splash delay, passing on the launch intent's target extra. A second
 * test checks that the skip button opens MainActivity at once. It then checks that the splash
 * timer, once run out, starts nothing more.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.drama.R;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /** S1/S2: the manifest's Application starts, the launcher shows the splash, then opens MainActivity. */
    @Test
    public void launchGoesToMainAfterSplash() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals(RuntimeEnvironment.getApplication(), AppContext.getApplication());

        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("target", "tab");
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class, launch).setup();
        LaunchActivity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.splash_screen));
        // Nothing may have started before the looper clock moves, which shows the move to the main
        // screen waits on the splash.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Advancing the main looper by exactly SHOW_MILLIS runs the splash's delayed step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SHOW_MILLIS));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The target extra from the launch intent must be copied onto the intent that opens
        // MainActivity.
        assertEquals("tab", next.getStringExtra("target"));
        assertTrue(activity.isFinishing());
    }

    /** Skipping the splash opens the main screen at once, and only once. */
    @Test
    public void skipOpensMainOnce() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        activity.findViewById(R.id.splash_skip_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Letting the full splash delay run after the skip would start a second MainActivity if
        // the timer were still live, and the next assertion requires that none starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SHOW_MILLIS));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
