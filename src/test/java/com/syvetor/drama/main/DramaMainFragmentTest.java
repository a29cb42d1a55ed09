package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.R;
import com.syvetor.drama.home.HomeTestSupport;
import com.syvetor.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.DramaMainEvent;

/**
 * S3: MainActivity hosts DramaMainFragment, which asks MainPresenter for the tabs. Building the tabs
 * stops at Color.parseColor("") (the tab colours are hidden strings), as the code has it; the tab
 * mask still follows DramaMainEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaMainFragmentTest {

    @Test
    public void mainPageStopsOnTheHiddenTabColourAndMasksTabs() throws Exception {
        HomeTestSupport.initRouter();
        // S1 stops the start as MainActivity starts (the lifecycle tracker's usage timer reads getBoolean("")
        // over an Integer), before the main fragment is attached; the main page goes on when it resumes
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        try {
            main.setup();
            fail("the start went past the usage tracker");
        } catch (ClassCastException expected) {
            assertEquals("unnamed.RepeatingTimer", expected.getStackTrace()[2].getClassName());
        }
        RuntimeException stop = null;
        try {
            main.resume();
        } catch (StringIndexOutOfBoundsException e) {
            stop = e;
        }
        Fragment fragment = main.get().getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        assertTrue(String.valueOf(fragment), fragment instanceof DramaMainFragment);
        assertNotNull(fragment.getView());

        long end = System.currentTimeMillis() + 10000;
        while (stop == null && System.currentTimeMillis() < end) {
            try {
                HomeTestSupport.idle();
                Thread.sleep(10);
            } catch (StringIndexOutOfBoundsException e) {
                stop = e;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("the tabs were never built", stop);
        // Color.parseColor("") fails on its first character, in MainPresenter.observeTabConfig
        assertEquals("android.graphics.Color", stop.getStackTrace()[2].getClassName());
        boolean inPresenter = false;
        for (StackTraceElement element : stop.getStackTrace()) {
            inPresenter |= element.getClassName().startsWith(MainPresenter.class.getName());
        }
        assertTrue(inPresenter);

        View mask = fragment.requireView().findViewById(R.id.tab_container_mask);
        EventBus.getDefault().post(new DramaMainEvent(true, "", 0L, ""));
        HomeTestSupport.idle();
        assertEquals(View.VISIBLE, mask.getVisibility());
        EventBus.getDefault().post(new DramaMainEvent(false, "", 0L, ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, mask.getVisibility());
    }
}
