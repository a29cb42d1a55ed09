package unnamed;

/** Event: the app theme changed (MainActivity subscribes to it in MainEventBusIndex). */
public class ThemeEvent {
}
