package com.syvetor.drama.play;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.drama.datacenter.DramaDataCenter;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

/** Lets the player's animations (looper clock) and backend answers (loopback thread) run until a condition holds. */
public final class PlayTestSupport {
    private PlayTestSupport() {
    }

    /** Waits for the data center's backend calls in flight: their answers come through the main looper, which the next test resets. */
    public static void settleBackend() {
        boolean[] done = {false};
        DramaDataCenter.Companion.getInstance().loadDetail(balance -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        waitFor(() -> done[0]);
    }

    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
