/*
 * Runs a task repeatedly on an Android Handler. schedule stores the task, the first delay and the
 * interval, and resume queues the first tick; each tick then runs the task and queues the next one
 * an interval later. A persisted exposed flag decides whether the first tick waits startDelay or
 * only interval. That flag is set after the first delayed tick or a finish call, and
 * PreferenceStore keeps it across restarts. pause removes pending ticks, and resume queues a new
 * start only when leaving the paused state.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;

class RepeatingTimer {

    private static final int MSG_RESTART = 0;
    private static final int MSG_SCHEDULE = 1;
    private static final int MSG_DELAYED = 2;
    private static final int MSG_TICK = 3;

    private long startDelay;
    private long interval;
    /**
     * Uses the no-argument Handler constructor, so the timer must be built on a thread with a
     * Looper, and all ticks and the task run on that thread.
     */
    private Handler handler = new TickHandler();
    private Runnable task;
    private PreferenceStore prefs = new PreferenceStore(AdContextProvider.getContext(),StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Read once at construction; true means a first tick already happened in an earlier run, so
     * the start delay is skipped.
     */
    private boolean exposed = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    /**
     * Starts true so that the first resume, normally reached through schedule, queues a start
     * message.
     */
    private boolean paused = true;


    public RepeatingTimer() {
    }

    void pause() {
        long tdUpdateRepeat = System.currentTimeMillis();
        // Only pending tick messages are removed.
        handler.removeMessages(MSG_TICK);
        AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        paused = true;
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001316429l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void resume() {
        long tdUpdateRepeat = System.currentTimeMillis();
        // Ticks are queued only on the paused-to-running transition, so calling resume twice does
        // not start two tick chains.
        if (paused) {
            if (!exposed) {
                handler.sendEmptyMessage(MSG_SCHEDULE);
            } else {
                handler.sendEmptyMessage(MSG_DELAYED);
            }
        }
        AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        paused = false;
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001316429l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must be called before finish, since finish runs task directly.
     */
    void schedule(Runnable task, long startDelay, long interval) {
        long tdUpdateRepeat = System.currentTimeMillis();
        this.task = task;
        this.startDelay = startDelay;
        this.interval = interval;
        resume();
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001316429l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void finish() {
        long tdUpdateRepeat = System.currentTimeMillis();
        pause();
        // Runs the task once right after stopping the ticks, and marks the timer exposed so the
        // next resume waits only interval.
        task.run();
        if (!exposed) {
            markExposed();
        }
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001316429l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void markExposed() {
        long tdUpdateRepeat = System.currentTimeMillis();
        exposed = true;
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001316429l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private class TickHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            long tdUpdateRepeat = System.currentTimeMillis();
            switch (msg.what) {
                // MSG_RESTART falls through into MSG_DELAYED: pending ticks are cleared and one
                // tick is queued after interval.
                case MSG_RESTART:
                    removeMessages(MSG_TICK);
                case MSG_DELAYED:
                    sendEmptyMessageDelayed(MSG_TICK, interval);
                    break;
                case MSG_SCHEDULE:
                    Message tickMsg = Message.obtain();
                    tickMsg.what = MSG_TICK;
                    tickMsg.arg1 = (int) startDelay;
                    sendMessageDelayed(tickMsg, startDelay);
                    break;
                case MSG_TICK:
                    task.run();
                    // the first tick carries the start delay in arg1
                    if (msg.arg1 == startDelay) {
                        // Later ticks are sent empty with arg1 0, so only the first one matches.
                        // For example, startDelay 5000 marks exposed once, while startDelay 0
                        // makes every tick match.
                        markExposed();
                    }
                    // Each tick queues the next one, so the chain continues until pause removes
                    // it.
                    sendEmptyMessageDelayed(MSG_TICK, interval);
                    break;
            }
            long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
            if (elapsed>1692001316429l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
