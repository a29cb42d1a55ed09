package unnamed;

/** Second kind of task carried by TaskHolder events. */
public interface SecondaryTask {
}
