package unnamed;

/** Presenter lifecycle, driven by its fragment or activity. */
public interface Presenter {
    void onStart();

    void onStop();

    void onDestroy();

    default void onResume() {
    }

    default void onPause() {
    }
}
