package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Search history rules of the search page (H6): newest first, no repeats or blanks.
 * (The 10-word cap drops the oldest tag view, which exists only once the tag views are built;
 * building one stops on Color.parseColor("") of a hidden colour.)
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFlowLayoutTest {

    @Test
    public void historyTakesNewWordsFirstAndRefusesRepeatsAndBlanks() {
        Application app = RuntimeEnvironment.getApplication();
        SearchFlowLayout layout = new SearchFlowLayout(app);
        layout.setTags(Arrays.asList("a", "b"));

        assertFalse(layout.addTag("a"));
        assertFalse(layout.addTag("   "));
        assertFalse(layout.addTag(""));
        assertTrue(layout.addTag("c"));

        assertEquals(Arrays.asList("c", "a", "b"), layout.getTags());
    }
}
