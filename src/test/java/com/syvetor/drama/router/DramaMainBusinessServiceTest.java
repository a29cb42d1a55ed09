/*
 * Checks that the service provider returns the drama module's main-business service. It then feeds
 * that service a launch intent and checks that the launch target arrives as a sticky TextItem on
 * the default EventBus. Sticky events are removed after each test.
 */
package com.syvetor.drama.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.TextItem;

/** The drama module's main-business hooks, registered at the app's start, hand the launch target to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DramaMainBusinessServiceTest {

    @After
    public void tearDown() {
        // The default EventBus is process-wide and keeps sticky events, so one left behind would
        // satisfy a later test's lookup.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void launchTargetReachesTheMainScreenAsTheEventItSubscribes() {
        IMainBusinessService service = ComponentProvider.get().getMainBusinessService();
        assertTrue("registered at the app's start", service instanceof DramaMainBusinessService);

        // the launch intent carries the target under a hidden key, ""
        Intent launch = new Intent().putExtra("", "drama://tab/welfare");
        AppCompatActivity launchActivity = Robolectric.buildActivity(AppCompatActivity.class, launch).setup().get();
        // The intent is handed over first and dispatched second; the target that is dispatched is
        // the one taken from the intent.
        service.onLaunchIntent(launchActivity, launch);
        service.dispatchLaunchTarget(launchActivity);
        // Idling runs anything the dispatch posted to the main looper before the sticky event is
        // read back.
        shadowOf(Looper.getMainLooper()).idle();

        TextItem item = EventBus.getDefault().getStickyEvent(TextItem.class);
        assertNotNull("DramaMainFragment subscribes the sticky TextItem", item);
        assertEquals("drama://tab/welfare", item.text);
    }
}
