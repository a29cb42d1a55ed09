package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.backend.LoopbackBackend;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DramaHeatGroup;
import com.syvetor.drama.search.DramaSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;


/**
 * H1: home A loads the heat groups from the backend (none here), hides its loading view and opens
 * the search page from its search bar. H2: home B stops as it places its balance view under the
 * status bar: the status-bar height's resource name is a hidden string (""), as the code has it.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        LoopbackBackend.start();
        // a kept account (ConfigStore's MMKV store, id and key hidden, so ""), so the page's account refresh
        // answers from it: the backend's {} account answer stops at its parse (the start's stop)
        HomeTestSupport.cacheAccount("{\"bindAccount\":\"wx\",\"nickname\":\"Nick\",\"avatarUrl\":\"\"}");
    }

    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    @Test
    public void homeALoadsAndOpensSearch() {
        DramaHomeFragment home = new DramaHomeFragment();
        AppCompatActivity activity = HomeTestSupport.host(home);
        View loading = home.requireView().findViewById(R.id.page_loading);
        HomeTestSupport.idleUntil(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, loading.getVisibility());

        home.requireView().findViewById(R.id.search_ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DramaSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    /** H1 with heat groups (the backend stand-in has none): building their tabs stops on the hidden tab colour. */
    @Test
    public void homeAHeatGroupTabsStopOnTheHiddenTabColour() {
        DramaHomeFragment home = new DramaHomeFragment();
        HomeTestSupport.host(home);
        try {
            home.allDramaListByHeatTypeCallback(Collections.singletonList(new DramaHeatGroup("hot", Collections.emptyList())));
            throw new AssertionError("the heat group tabs came up");
        } catch (StringIndexOutOfBoundsException e) {
            // Color.parseColor("") in updateTabTextView
            assertEquals("android.graphics.Color", e.getStackTrace()[2].getClassName());
        }
    }

    @Test
    public void homeBStopsOnTheHiddenStatusBarHeightName() {
        try {
            HomeTestSupport.host(new DramaHomeFragmentB());
            throw new AssertionError("home B came up");
        } catch (Resources.NotFoundException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("#0x0"));
        }
    }
}
