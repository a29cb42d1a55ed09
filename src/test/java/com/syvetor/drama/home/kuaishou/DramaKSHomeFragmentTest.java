package com.syvetor.drama.home.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.drama.R;
import com.syvetor.drama.home.HomeTestSupport;

import com.syvetor.backend.LoopbackBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * H4: the KS home embeds the Kuaishou content page and hides its loading view; a picked drama opens
 * the KS player by route, whose path is a hidden string (""): ARouter refuses it, as the code has it.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaKSHomeFragmentTest {

    @Before
    public void setUp() {
        LoopbackBackend.start();
    }

    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    @Test
    public void embedsTheContentPageAndAPickAsksForTheKsPlayer() {
        DramaKSHomeFragment home = new DramaKSHomeFragment();
        HomeTestSupport.host(home);
        HomeTestSupport.idleUntil(() -> home.getChildFragmentManager().findFragmentById(R.id.container_layout) != null);
        Fragment page = home.getChildFragmentManager().findFragmentById(R.id.container_layout);
        HomeTestSupport.idle();
        assertEquals(View.GONE, home.requireView().findViewById(R.id.page_loading).getVisibility());

        View first = ((ViewGroup) page.requireView()).getChildAt(0);
        try {
            first.performClick();
            throw new AssertionError("the pick went nowhere");
        } catch (HandlerException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Parameter is invalid"));
        }
    }
}
