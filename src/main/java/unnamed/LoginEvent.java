package unnamed;

/** Event: the sign-in state changed (MainActivity subscribes to it in MainEventBusIndex). */
public class LoginEvent {
}
