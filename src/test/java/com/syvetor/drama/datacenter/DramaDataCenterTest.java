package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.backend.LoopbackBackend;
import com.syvetor.drama.home.HomeTestSupport;
import com.syvetor.drama.play.DramaPlayPresenter;
import com.syvetor.drama.play.DramaPlayView;
import com.syvetor.drama.play.PlayTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class DramaDataCenterTest {

    @Before
    public void setUp() {
        LoopbackBackend.start();
        LoopbackBackend.clearRequests();
    }

    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    static void await(AtomicReference<?> ref) {
        HomeTestSupport.idleUntil(() -> ref.get() != null);
        assertNotNull("no answer", ref.get());
    }

    /** Whether the backend got a request carrying these data (their keys are hidden, so ""); the app's own start may send requests too. */
    private static boolean received(String data) {
        return LoopbackBackend.requests().stream().anyMatch(r -> r.contains("\"data\":" + data));
    }

    /** D1: the data centre fetches the user's data from the backend and answers home/main/innerbuy queries. */
    @Test
    public void fetchesFromBackendAndAnswersQueries() {
        DramaDataCenter center = new DramaDataCenter();
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        center.fetchDramaData(Long.MIN_VALUE, ok -> {
            loaded.set(ok);
            return Unit.INSTANCE;
        });
        await(loaded);
        // the stand-in's {} carries no success code: nothing is loaded
        assertFalse(loaded.get());
        // the app's own start may send requests too: this fetch is the one carrying the id
        assertEquals(1, LoopbackBackend.requests().stream()
                .filter(r -> r.startsWith("POST /") && r.contains(String.valueOf(Long.MIN_VALUE))).count());
        assertNull(center.getCachedDrama());

        AtomicReference<Integer> mode = new AtomicReference<>();
        center.checkLotteryAndLevelWithdraw((on, version) -> {
            mode.set(version);
            return Unit.INSTANCE;
        });
        await(mode);
        assertEquals(0, mode.get().intValue());

        AtomicReference<Integer> source = new AtomicReference<>();
        center.fetchCount(type -> {
            source.set(type);
            return Unit.INSTANCE;
        });
        await(source);
        assertEquals("CSJ is the default content source", 1, source.get().intValue());

        AtomicReference<List<DramaHeatGroup>> groups = new AtomicReference<>();
        center.loadDramaList(list -> {
            groups.set(list);
            return Unit.INSTANCE;
        });
        await(groups);
        assertTrue(groups.get().isEmpty());

        // Polled after a payment: asks the backend again, which reports no membership.
        AtomicReference<Boolean> member = new AtomicReference<>();
        center.refreshBalance(paid -> {
            member.set(paid);
            return Unit.INSTANCE;
        });
        await(member);
        assertFalse(member.get());
    }

    /** D1/P4/P5: the player's ticket unlock and finish awards succeed only where the answer says so; {} unlocks and awards nothing. */
    @Test
    public void ticketUnlockAndAwardFailOnAnAnswerWithoutSuccess() {
        List<String> calls = new java.util.ArrayList<>();
        DramaPlayView view = (DramaPlayView) Proxy.newProxyInstance(DramaPlayView.class.getClassLoader(),
                new Class<?>[]{DramaPlayView.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("getActivity")) calls.add(method.getName());
                    return null;
                });
        DramaProgress drama = new DramaProgress();
        drama.episode = new java.util.ArrayList<>();
        drama.episode.add(DramaProgress.EpisodeInfo.create(1, false));
        drama.episode.add(DramaProgress.EpisodeInfo.create(2, true));
        DramaPlayPresenter presenter = new DramaPlayPresenter(view);
        presenter.unlockByTicket(drama, 1, 2);
        presenter.receiveAward(drama, 2);
        AtomicReference<Boolean> answered = new AtomicReference<>();
        // the unlock's request (its episode count, 2) and the award's (the last viewed episode, 0)
        HomeTestSupport.idleUntil(() -> received("{\"\":2}") && received("{\"\":0}"));
        // a third request's answer comes after the first two, whose answers are then handled
        DramaDataCenter.Companion.getInstance().refreshBalanceNow(member -> {
            answered.set(member);
            return Unit.INSTANCE;
        });
        await(answered);
        assertEquals(List.of("addMovieTicketError"), calls);
        assertTrue(drama.getEpisode(2).locked);
        // the finish award (a play report of type 3) on {} gives no "drama over" award either
        presenter.awardMovieTicket(drama, 1L, 2, "", "", 1);
        // its request (the ticket source, 1, last under the hidden key) in, a later request's answer comes after its answer
        HomeTestSupport.idleUntil(() -> received("{\"\":1}"));
        PlayTestSupport.settleBackend();
        assertEquals(List.of("addMovieTicketError"), calls);
    }

    /** Without a backend the queries still answer, with nothing loaded. */
    @Test
    public void answersWhenBackendIsDown() {
        LoopbackBackend.stop();
        System.setProperty(com.syvetor.basis.net.NetworkUtils2.HOST_PROPERTY, "http://127.0.0.1:9");
        DramaDataCenter center = new DramaDataCenter();
        AtomicReference<String> name = new AtomicReference<>();
        center.fetchName(mode -> {
            name.set(mode == null ? "none" : mode);
            return Unit.INSTANCE;
        });
        await(name);
        assertEquals("none", name.get());
        assertEquals(null, center.getCachedDrama());
        System.clearProperty(com.syvetor.basis.net.NetworkUtils2.HOST_PROPERTY);
    }
}
