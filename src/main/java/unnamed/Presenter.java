package unnamed;

/**
 * Presenter of a screen, told about the lifecycle of its host.
 */
public interface Presenter {
    default void onCreate() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
