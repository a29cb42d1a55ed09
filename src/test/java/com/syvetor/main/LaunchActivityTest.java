package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.drama.R;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * S1/S2: the manifest's Application starts and the launcher shows the splash, having asked the main
     * business service to open its launch page: 100 ms in, that route's path is hidden ("") and ARouter
     * refuses it.
     */
    @Test
    public void launchPageRouteStopsOnHiddenPath() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals(RuntimeEnvironment.getApplication(), AppContext.getApplication());

        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.splash_screen));
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SHOW_MILLIS));
            fail("the launch page opened");
        } catch (HandlerException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Parameter is invalid"));
        }
    }

    /** The splash done (skipped), the main screen opens once with the launch extras and the service's after-launch work runs. */
    @Test
    public void skipOpensMainOnceAndRunsAfterLaunchWork() {
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("target", "tab");
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        assertNotNull(ComponentProvider.get().getMainBusinessService().getPendingCallback());

        activity.findViewById(R.id.splash_skip_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tab", next.getStringExtra("target"));
        assertTrue(activity.isFinishing());
        // the after-launch callback ran: it drops itself
        assertNull(ComponentProvider.get().getMainBusinessService().getPendingCallback());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
