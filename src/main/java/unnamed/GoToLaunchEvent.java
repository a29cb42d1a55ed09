package unnamed;

/**
 * Posted when the app goes back to its launch screen after a stay in the background.
 */
public class GoToLaunchEvent {
}
