package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.home.HomeTestSupport;

import com.syvetor.backend.LoopbackBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * H7 (welfare part): the new-user overlay asks for the recommended dramas once its listener is set;
 * with none from the backend it tells the listener it is not shown (the main page then removes it).
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserTipViewTest {

    @Before
    public void setUp() {
        LoopbackBackend.start();
    }

    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    @Test
    public void withoutRecommendationsTheOverlayReportsNotShown() {
        HomeTestSupport.initRouter();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewUserTipView tip = new NewUserTipView(activity);
        List<Object> calls = new ArrayList<>();
        tip.setListener(new NewUserTipView.TipListener() {
            @Override
            public void onAttached(View view) {
                calls.add("attached");
            }

            @Override
            public void onVisibilityChanged(View view, boolean visible) {
                assertSame(tip, view);
                calls.add(visible);
            }

            @Override
            public void onSkip() {
                calls.add("skip");
            }
        });
        HomeTestSupport.idleUntil(() -> !calls.isEmpty());
        assertEquals(1, calls.size());
        assertEquals(false, calls.get(0));
    }
}
