/*
 * Builds the unlock-success overlay inside a real activity's content view. It sets a top margin
 * through updateAnimatorTopMargin and checks the dashed border's layout margin. It then presses
 * the overlay's close view and checks that the listener received the overlay itself.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvetor.drama.R;
import com.syvetor.drama.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * H7 (KS part): the "unlock success" overlay lines its dashed border up with the home list's top
 * and tells its listener when it is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserTipUnlockSuccessViewTest {

    @Test
    public void overlayFollowsTheListTopAndReportsClose() {
        HomeTestSupport.initRouter();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewUserTipUnlockSuccessView overlay = new NewUserTipUnlockSuccessView(activity);
        AtomicReference<View> closed = new AtomicReference<>();
        // The method reference keeps whatever view the listener is handed, so the final assertSame
        // can check it was the overlay.
        overlay.setListener(closed::set);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay);

        overlay.updateAnimatorTopMargin(300);
        KSNewUserTipAnimatorView border = overlay.findViewById(R.id.animator_view);
        // The margin is the requested top minus the border's stroke width, cut to an int: with a
        // stroke of 4.5, 300 − 4.5 = 295.5, which becomes 295.
        int expected = (int) (300 - border.getStrokeWidth());
        assertEquals(expected, ((ConstraintLayout.LayoutParams) border.getLayoutParams()).topMargin);

        overlay.findViewById(R.id.close_v).performClick();
        assertSame(overlay, closed.get());
    }
}
