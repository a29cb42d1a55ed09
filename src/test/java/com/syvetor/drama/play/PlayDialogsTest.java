package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.backend.LoopbackBackend;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DramaProgress;
import com.syvetor.drama.model.UserInfoDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/** P3/P5: the episode picker and the ticket success dialog. */
@RunWith(RobolectricTestRunner.class)
public class PlayDialogsTest {

    @Before
    public void setUp() {
        LoopbackBackend.start();
    }

    @After
    public void tearDown() {
        PlayTestSupport.settleBackend();
        LoopbackBackend.stop();
    }

    /** P3: the picker builds its 21-episode tabs and stops on the hidden tab colour (Color.parseColor("")). */
    @Test
    public void episodePickerStopsOnTheHiddenTabColour() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaProgress drama = new DramaProgress();
        drama.dpDrama = new unnamed.DramaInfo();
        drama.episode = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            drama.episode.add(DramaProgress.EpisodeInfo.create(i, i > 5));
        }
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> SelectEpisodeDialog.Companion.show(activity, drama,
                        ep -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE));
        boolean parseColor = false;
        for (Throwable t = e; t != null; t = t.getCause()) {
            parseColor |= Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getMethodName().equals("parseColor"));
        }
        assertTrue(parseColor);
    }

    /** P5: a tickets-only award closes with the ticket icon's place, so the ticket flies to the balance header. */
    @Test
    public void ticketOnlyAwardHandsTheTicketPlaceToTheFly() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SuccessMovieTicketDramaDialog1 dialog = new SuccessMovieTicketDramaDialog1(activity);
        UserInfoDetail bean = new UserInfoDetail();
        bean.awardMovieTicket = 1;
        bean.awardBalance = 0;
        dialog.setMovieTicketBalanceBean(bean);
        List<int[]> starts = new ArrayList<>();
        dialog.setCloseRunnable((ticket, pocket) -> {
            starts.add(ticket);
            return Unit.INSTANCE;
        });
        dialog.show();
        PlayTestSupport.waitFor(() -> dialog.findViewById(R.id.iv_red_pocket).getVisibility() == View.INVISIBLE
                && dialog.findViewById(R.id.iv_move_tickect2).getWidth() > 0);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_move_tickect2).getVisibility());
        dialog.findViewById(R.id.iv_close).performClick();
        PlayTestSupport.waitFor(() -> !starts.isEmpty());
        assertEquals(1, starts.size());
        assertNotNull("the fly animation needs the ticket's start point", starts.get(0));
    }
}
