/*
 * Starts ContentActivity through Robolectric's full lifecycle and checks its layout's states: the
 * action bar exists, the loading view shows and the error view is hidden, then changeError swaps
 * the two.
 */
package com.telmeno.core.contentsdk.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.telmeno.core.contentsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    /** C2: the content page (declared in the manifest) opens with its action bar and the loading state, no error. */
    @Test
    public void contentPageOpensLoading() {
        // setup() runs create, start and resume and makes the activity visible, so the layout is
        // inflated before the views are looked up.
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.content_sdk_content_layout_actionbar));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_sdk_content_layout_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.content_sdk_content_layout_error).getVisibility());

        // changeError(0) must show the error view and hide the loading one.
        activity.changeError(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_sdk_content_layout_error).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.content_sdk_content_layout_loading).getVisibility());
    }
}
