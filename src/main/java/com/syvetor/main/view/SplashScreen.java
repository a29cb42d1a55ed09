/*
 * Counts down SHOW_MILLIS from start, and the skip text can end the count early. The timer and the
 * skip both go through finish, where the finished flag lets only the first of them reach the
 * listener.
 */
package com.syvetor.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.drama.R;

/**
 * The launch screen's view: shows the app for a moment, or until skipped, then tells its listener.
 */
public class SplashScreen extends FrameLayout {
    public static final long SHOW_MILLIS = 1500L;

    public interface FinishListener {
        void onSplashFinished();
    }

    private FinishListener listener;
    private boolean finished;
    /**
     * A single Runnable instance, so removeCallbacks matches the one that was posted.
     */
    private final Runnable finishTask = this::finish;

    public SplashScreen(Context context) {
        super(context);
    }

    public SplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        TextView skip = findViewById(R.id.splash_skip_tv);
        // A layout without the skip view still finishes on the timer.
        if (skip != null) {
            skip.setOnClickListener(v -> finish());
        }
    }

    /** Shows the splash; the listener is told once, after SHOW_MILLIS or on skip. */
    public void start(FinishListener listener) {
        this.listener = listener;
        finished = false;
        // Calling start again clears the flag and replaces any pending timer, so the 1500 ms count
        // restarts from the new call.
        removeCallbacks(finishTask);
        postDelayed(finishTask, SHOW_MILLIS);
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        removeCallbacks(finishTask);
        if (listener != null) {
            listener.onSplashFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the timer on detach means the listener is not called after the view leaves the
        // window.
        removeCallbacks(finishTask);
        super.onDetachedFromWindow();
    }
}
