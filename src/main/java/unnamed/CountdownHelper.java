/*
 * Runs a five-second CountDownTimer that calls the supplied callback with 0 on each half-second
 * tick, and lets the caller stop it early. createAndStart is the only way to build one, and the
 * constructor starts the timer right away, so ticks begin before the helper is returned. onFinish
 * never calls the callback, so the end of the countdown is not reported.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

import com.syvetor.vipgift.StringDecoder;

public class CountdownHelper {
    /**
     * Total length is 5000 ms. With the 500 ms interval this gives up to about ten ticks,
     * depending on how CountDownTimer schedules them.
     */
    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(5);
    private CountDownTimer timer;

    private CountdownHelper(CountCallback callback) {
        timer = new CountDownTimer(timeoutMillis, 500) {
            @Override
            public void onTick(long l) {
                long start = System.currentTimeMillis();
                // The remaining time l is ignored; every tick passes 0.
                callback.accept(0);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692001316717L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692001316717L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        timer.start();
    }

    public static CountdownHelper createAndStart(CountCallback callback) {
        long start = System.currentTimeMillis();
        CountdownHelper helper = new CountdownHelper(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return helper;
    }

    /**
     * Calling cancel again just repeats CountDownTimer.cancel. No path starts a new timer, so a
     * cancelled helper cannot be restarted.
     */
    public void cancel() {
        long start = System.currentTimeMillis();
        if (timer == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        timer.cancel();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
