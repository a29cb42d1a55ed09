package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.backend.LoopbackBackend;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.datacenter.DramaProgress;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDramaInfo;
import com.syvetor.drama.home.HomeTestSupport;
import com.syvetor.drama.model.RedpackInfo;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * P1/P2/P4/P6/P7: the player screen as launchDramaPlay opens it. Its routes (the page and the play fragment)
 * are hidden strings (""), so ARouter stops them; the screen's own parts below the route are driven here.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayActivityTest {
    private final List<Integer> playStates = new ArrayList<>();
    private DramaPlayActivity started;

    @Subscribe
    public void onPlayState(EpisodeIndex event) {
        playStates.add(event.episodeIndex);
    }

    @Before
    public void setUp() {
        LoopbackBackend.start();
        HomeTestSupport.initRouter();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        PlayTestSupport.settleBackend();
        if (started != null && EventBus.getDefault().isRegistered(started)) {
            EventBus.getDefault().unregister(started);
        }
        LoopbackBackend.stop();
    }

    /** Starts the player with the extras launchDramaPlay puts (all keyed by the hidden ""); create stops on the fragment route. */
    private DramaPlayActivity player() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity.class)
                .putExtra("", "42").putExtra("", 1);
        ActivityController<DramaPlayActivity> controller = Robolectric.buildActivity(DramaPlayActivity.class, intent);
        assertThrows(HandlerException.class, controller::create);
        started = controller.get();
        return started;
    }

    /** P1: the home card's calls build the route from a hidden path; ARouter refuses it and no page starts. A KS drama is kept for the page first. */
    @Test
    public void launchDramaPlayStopsOnTheHiddenRoute() {
        Application app = RuntimeEnvironment.getApplication();
        assertThrows(HandlerException.class,
                () -> DramaPlayActivity.Companion.launchDramaPlay("42", "home", 1, "", app));
        KsDramaInfo ks = new KsDramaInfo();
        assertThrows(HandlerException.class, () -> DramaPlayActivity.Companion.launchKsDramaPlay(app, ks));
        assertSame(ks, DramaDataCenter.Companion.getInstance().getKsDramaData());
        DramaDataCenter.Companion.getInstance().setKsDramaData(null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** P2: the screen keeps the display on, shows its layout and stops before any play fragment goes in. */
    @Test
    public void playerScreenStopsOnTheFragmentRoute() {
        DramaPlayActivity activity = player();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        FrameLayout container = activity.findViewById(R.id.fl_play_container);
        assertNotNull(container);
        assertEquals(0, container.getChildCount());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** P4: with no ticket the unlock dialog comes up over a paused video; close resumes the video. */
    @Test
    public void noTicketOpensUnlockDialogAndCloseResumes() {
        DramaPlayActivity activity = player();
        activity.setDramaItem(new DramaProgress());
        activity.canNotUserMovieTicket(DramaProgress.EpisodeInfo.create(3, true));
        PlayTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UnlockDramaDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UnlockDramaDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        PlayTestSupport.waitFor(() -> !dialog.isShowing() && playStates.size() == 2);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(0, 1), playStates);
    }

    /** P4: when the unlock ad cannot load, the KS player hears "failed" once (the presenter, the hint and the ad timeout all ran). */
    @Test
    public void unlockAdFailureFailsTheEpisodeOnce() {
        DramaPlayActivity activity = player();
        activity.setDramaItem(new DramaProgress());
        KSDramaPlayFragment ks = new KSDramaPlayFragment();
        List<Integer> failures = new ArrayList<>();
        ks.setRewardCallback(new GZKsContentPage.InteractListener.RewardCallback() {
            @Override
            public void onRewarded() {
            }

            @Override
            public void onFailed(int code) {
                failures.add(code);
            }
        });
        activity.setKsDramaPlayFragment$drama(ks);
        activity.canNotUserMovieTicket(DramaProgress.EpisodeInfo.create(3, true));
        PlayTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UnlockDramaDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_open).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Arrays.asList(2), failures);
    }

    /** P5: a drama watched to the end whose finish award was already given gets the "drama over" dialog; close resumes. */
    @Test
    public void finishedDramaShowsDramaOverDialog() {
        DramaPlayActivity activity = player();
        DramaProgress drama = new DramaProgress();
        drama.receiveFinishAwardNo = 1;
        new DramaPlayEventHandler(activity).onDramaItemChanged(drama);
        PlayTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DramaOverDramaDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DramaOverDramaDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        PlayTestSupport.waitFor(() -> !dialog.isShowing() && playStates.size() == 2);
        assertEquals(Arrays.asList(0, 1), playStates);
    }

    /** P6: the progress red packet the backend config names appears on the player with its count. */
    @Test
    public void progressRedPacketShowsOnThePlayer() {
        DramaPlayActivity activity = player();
        RedpackInfo bean = new RedpackInfo();
        bean.id = 5;
        bean.type = 0;
        bean.progress = new RedpackInfo.RedpackProgress();
        bean.progress.currentCount = 2;
        bean.progress.totalCount = 4;
        bean.progress.interval = 30;
        bean.progress.priceList = Arrays.asList("0.1", "0.2", "0.3", "0.4");
        activity.applyProgressRedpackBean(bean);
        DoubleItRedEnvelopeView view = activity.findViewById(R.id.double_it_red_envelope_view);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("2/4", ((TextView) view.findViewById(R.id.tv_circle)).getText().toString());
        view.release();
    }

    /** P7: a red-packet hint event shows the loading overlay after 300 ms with its text and hides it a second later. */
    @Test
    public void hintEventShowsLoadingBriefly() {
        player();
        EpisodeInfo hint = new EpisodeInfo(-1);
        hint.episodeTitle = "no ad";
        EventBus.getDefault().post(hint);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertTrue(loading.isShowing());
        assertEquals("no ad", ((com.syvetor.basis.base.dialog.LoadingV2Dialog) loading).getHint().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(loading.isShowing());
    }
}
