package unnamed;

/** First kind of task carried by TaskHolder events. */
public interface PrimaryTask {
}
