/*
 * Builds a DramaHomeDetailFragment for one heat group, gives it two groups, and checks that the
 * grid holds only the matching group's dramas with their title and description. The RecyclerView
 * is measured and laid out by hand at 1080 by 2000, so the first item's view exists. The first
 * card is then clicked, and ARouter's HandlerException is expected.
 */
package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DramaHeatGroup;
import com.syvetor.drama.datacenter.DramaProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import unnamed.DramaInfo;

/**
 * H3: a heat group's grid shows the group's dramas (title, description, heat); a card click opens
 * the player by route, whose path is a hidden string (""): ARouter refuses it, as the code has it.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeDetailFragmentTest {

    /**
     * Builds a DramaProgress whose DramaInfo has the given id, title and heat. Its description is
     * "about " plus the title, so drama(11, "First", 1200) has "about First".
     */
    private static DramaProgress drama(long id, String title, long heat) {
        DramaProgress progress = new DramaProgress();
        progress.dpDrama = new DramaInfo();
        progress.dpDrama.id = id;
        progress.dpDrama.title = title;
        progress.dpDrama.desc = "about " + title;
        progress.dpDrama.type = "";
        progress.heatNum = heat;
        progress.gzType = 1;
        return progress;
    }

    @Test
    public void gridShowsTheGroupsDramasAndCardClickAsksForThePlayer() {
        // the group's name is read back under a hidden (empty) argument key, so the page's group is ""
        DramaHeatGroup group = new DramaHeatGroup("", Arrays.asList(drama(11, "First", 1200), drama(12, "Second", 30)));
        // A second group with one drama; none of its items should reach the grid.
        DramaHeatGroup other = new DramaHeatGroup("other", Collections.singletonList(drama(13, "Elsewhere", 5)));
        DramaHomeDetailFragment grid = DramaHomeDetailFragment.Companion.newInstance("");
        // The matching group is second in the list, so the fragment has to pick the group by name
        // rather than take the first entry.
        grid.setDramaList(Arrays.asList(other, group));
        HomeTestSupport.host(grid);

        RecyclerView list = grid.requireView().findViewById(R.id.recycler_view);
        // Two items are expected: First and Second from the matching group, not Elsewhere.
        assertEquals(2, list.getAdapter().getItemCount());
        // Without an explicit measure and layout, no item views exist, and findViewByPosition
        // would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(first);
        assertEquals("First", ((TextView) first.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("about First", ((TextView) first.findViewById(R.id.desc_tv)).getText().toString());

        try {
            first.performClick();
            // Reached only if the click returns without the router throwing.
            throw new AssertionError("the card click went nowhere");
        } catch (HandlerException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Parameter is invalid"));
        }
    }
}
