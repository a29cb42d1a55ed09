package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.syvetor.backend.LoopbackBackend;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.syvetor.drama.R;
import com.syvetor.drama.model.RadarRedpackBean;
import com.syvetor.drama.model.RedpackInfo;
import com.syvetor.drama.model.RedpackResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * P6: the "double it" progress red packet counts its steps and, once full, offers its dialog; the radar packet shows
 * its steps, and its big-video offer pauses play and stops at the hidden price divisor.
 */
@RunWith(RobolectricTestRunner.class)
public class DoubleItRedEnvelopeViewTest {
    private final List<Integer> codes = new ArrayList<>();

    @Subscribe
    public void onRedPacket(EpisodeInfo event) {
        codes.add(event.episodeNumber);
    }

    @Before
    public void setUp() {
        LoopbackBackend.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        LoopbackBackend.stop();
    }

    private static RedpackInfo bean(int current, int total) {
        RedpackInfo bean = new RedpackInfo();
        bean.id = 7;
        bean.type = 0;
        bean.progress = new RedpackInfo.RedpackProgress();
        bean.progress.currentCount = current;
        bean.progress.totalCount = total;
        bean.progress.interval = 30;
        bean.progress.priceList = Arrays.asList("0.1", "0.2", "0.3");
        return bean;
    }

    private static DoubleItRedEnvelopeView view(Activity activity) {
        DoubleItRedEnvelopeView view = new DoubleItRedEnvelopeView(activity, null);
        activity.setContentView(view);
        return view;
    }

    /** A progress packet shows n/m and, while not full, a click shows the "not full yet" tip, no dialog. */
    @Test
    public void notFullShowsProgressAndTipOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DoubleItRedEnvelopeView view = view(activity);
        view.start(bean(1, 3));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("1/3", ((TextView) view.findViewById(R.id.tv_circle)).getText().toString());
        view.findViewById(R.id.iv_full_tip).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_no_full_tip).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Full packet: the click opens the dialog and pauses play; giving up closes it, resumes play and reports it. */
    @Test
    public void fullPacketOpensDialogAndGiveUpResumes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DoubleItRedEnvelopeView view = view(activity);
        List<String> steps = new ArrayList<>();
        view.setOnShowListener(b -> { steps.add("show"); return Unit.INSTANCE; });
        view.setGiveUpCallback(b -> { steps.add("giveUp:" + b.id); return Unit.INSTANCE; });
        view.start(bean(3, 3));
        view.findViewById(R.id.iv_full_tip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog instanceof DoubleItRedEnvelopeViewDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.give_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("show", "giveUp:7"), steps);
        assertEquals(Arrays.asList(0, 1), codes);
    }

    /** Radar packet: its steps show; its big-video offer pauses play and stops at the hidden price divisor. */
    @Test
    public void radarBigVideoOfferPausesPlayAndStopsAtTheHiddenDivisor() {
        // the radar packet as the play page's red-packet config carries it (DramaDataCenter.fetchConfig)
        RadarRedpackBean bean = JSON.parseObject("{\"radarRedpack\":{\"redpackId\":3,\"status\":0,\"adPosition\":12,"
                + "\"award\":{\"total\":3,\"count\":1,\"duration\":30}}}", RedpackResult.class).radarRedpack;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RadarRedPacketsView view = new RadarRedPacketsView(activity);
        activity.setContentView(view);
        view.start(bean);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("1/3", ((TextView) view.findViewById(R.id.tv_circle)).getText().toString());
        // AdPreloadManager hands the view a cache once a cached drama's eCPM thresholds pass it; {} caches no
        // drama, so the test hands it one as checkAdLoadedList does
        assertThrows(NumberFormatException.class, () -> AdPreloadManager.Companion.getInstance().getAdLoadCallback()
                .invoke(false, new ValidCache("radar", 900), () -> Unit.INSTANCE));
        assertEquals(Collections.singletonList(0), codes);
    }
}
