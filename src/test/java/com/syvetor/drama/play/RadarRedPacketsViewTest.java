package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.syvetor.drama.R;
import com.syvetor.drama.model.RadarRedpackBean;
import com.syvetor.drama.model.RedpackResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/** P6 radar packet: it shows its steps, and its big-video offer pauses play and stops at the hidden price divisor. */
@RunWith(RobolectricTestRunner.class)
public class RadarRedPacketsViewTest {
    private final List<Integer> codes = new ArrayList<>();

    @Subscribe
    public void onRedPacket(EpisodeInfo event) {
        codes.add(event.episodeNumber);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void bigVideoOfferPausesPlayAndStopsAtTheHiddenDivisor() {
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
