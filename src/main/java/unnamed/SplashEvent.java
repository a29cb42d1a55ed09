package unnamed;

/** Sticky event for the splash screen (SplashScreen subscribes to it in MainEventBusIndex). */
public class SplashEvent {
}
