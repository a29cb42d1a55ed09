package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.backend.LoopbackBackend;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DramaProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** P4: the unlock dialog offers "watch an ad", "close" and "membership"; each button runs its own step. */
@RunWith(RobolectricTestRunner.class)
public class UnlockDramaDialogTest {
    private final List<String> steps = new ArrayList<>();

    @Before
    public void setUp() {
        LoopbackBackend.start();
    }

    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    private UnlockDramaDialog dialog(Activity activity) {
        UnlockDramaDialog dialog = new UnlockDramaDialog(activity);
        dialog.setOpenRunnable(() -> steps.add("open"));
        dialog.setCloseRunnable(() -> steps.add("close"));
        dialog.setGotoMemberRunnable(() -> steps.add("member"));
        DramaProgress drama = new DramaProgress();
        dialog.show(drama, DramaProgress.EpisodeInfo.create(3, true), 1);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** The ad button closes the dialog and only then runs the open step (the unlock by rewarded ad). */
    @Test
    public void watchAdClosesThenRunsTheOpenStep() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnlockDramaDialog dialog = dialog(activity);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("open"), steps);
    }

    /** Close runs the close step once; membership leaves the dialog up and opens the membership step. */
    @Test
    public void closeAndMembershipRunTheirOwnSteps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnlockDramaDialog dialog = dialog(activity);
        dialog.findViewById(R.id.iv_member).performClick();
        assertTrue("membership keeps the dialog up until the page returns", dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        dialog.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("member", "close"), steps);
    }
}
