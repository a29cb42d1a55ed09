package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * H6: the search page opens from its starter (the manifest declares it) and, as it sets up its
 * views, stops at Color.parseColor("") (its navigation-bar colour is a hidden string), as the code has it.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchActivityTest {

    @Test
    public void searchPageOpensAndStopsOnTheHiddenBarColour() {
        HomeTestSupport.initRouter();
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaSearchActivity.Companion.startActivity(home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DramaSearchActivity.class.getName(), next.getComponent().getClassName());
        try {
            Robolectric.buildActivity(DramaSearchActivity.class, next).setup();
            throw new AssertionError("the search page came up");
        } catch (RuntimeException e) {
            // Color.parseColor("") fails on its first character
            assertTrue(indexOfParseColor(e) >= 0);
        }
    }

    static int indexOfParseColor(Throwable e) {
        StackTraceElement[] st = e.getStackTrace();
        for (int i = 0; i < st.length; i++) {
            if (st[i].getClassName().equals("android.graphics.Color") && st[i].getMethodName().equals("parseColor")) {
                return i;
            }
        }
        throw new AssertionError("not stopped in Color.parseColor", e);
    }
}
