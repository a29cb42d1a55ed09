package com.syvetor.drama.play.csj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.drama.datacenter.DramaProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.DramaInfo;
import unnamed.DramaPlayListener;
import unnamed.PrefsStore;

/** P2: the CSJ player keeps the watch position it saves for the next visit. */
@RunWith(RobolectricTestRunner.class)
public class CSJDramaPlayFragmentTest {

    private static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Resumed at 10 s, played 5 s, paused a minute, played 3 s more: the position is 18 s, the pause not counted. */
    @Test
    public void watchPositionCountsPlayedTimeOnly() throws Exception {
        CSJDramaPlayFragment fragment = new CSJDramaPlayFragment();
        DramaProgress drama = new DramaProgress();
        drama.dpDrama = new DramaInfo();
        DramaPlayListener listener = fragment.requestDramaDetailOnIGZDPDramaListener(drama);
        listener.onSeekTo(1, 10_000L);
        play(5_000);
        listener.onPause(null);
        play(60_000);
        listener.onResume(null);
        play(3_000);
        listener.onPause(null);
        Field position = CSJDramaPlayFragment.class.getDeclaredField("cumulativeViewsMiss");
        position.setAccessible(true);
        assertEquals(18_000L, position.getLong(fragment));
    }

    /** The saved "episode,position" is not read back: getPosition splits it on a hidden (empty) delimiter list. */
    @Test
    public void savedPositionStopsAtTheHiddenDelimiter() {
        DramaProgress drama = new DramaProgress();
        drama.dpDrama = new DramaInfo();
        PrefsStore.INSTANCE.savePosition(drama, 18_000L);
        assertEquals(0L, PrefsStore.INSTANCE.getPosition(drama));
    }
}
