package unnamed;

/** Presenter lifecycle, called by the presenter activities and fragments; every step is optional. */
public interface Presenter {
    default void onCreate() {}
    default void onStart() {}
    default void onResume() {}
    default void onPause() {}
    default void onStop() {}
    default void onDestroy() {}
}
