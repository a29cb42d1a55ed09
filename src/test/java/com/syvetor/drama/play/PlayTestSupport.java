package com.syvetor.drama.play;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.drama.datacenter.DramaDataCenter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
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

    /** An answer that an earlier test's looper dropped leaves the shared data centre loading for ever: start from an idle one. */
    public static void unstickDataCenter() {
        try {
            DramaDataCenter center = DramaDataCenter.Companion.getInstance();
            Field loading = DramaDataCenter.class.getDeclaredField("loading");
            loading.setAccessible(true);
            loading.setBoolean(center, false);
            Field pending = DramaDataCenter.class.getDeclaredField("pending");
            pending.setAccessible(true);
            ((List<?>) pending.get(center)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
