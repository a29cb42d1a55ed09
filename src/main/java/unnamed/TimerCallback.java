package unnamed;

/**
 * A timer told when timing starts and stops, and when its host resumes or pauses.
 */
public interface TimerCallback {
    void startTiming();

    void stopTiming();

    void onResume();

    void onPause();
}
