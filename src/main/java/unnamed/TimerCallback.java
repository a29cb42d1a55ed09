package unnamed;

/** A timer that follows the app's foreground time. */
public interface TimerCallback {
    void startTiming();

    void stopTiming();

    void onResume();

    void onPause();
}
