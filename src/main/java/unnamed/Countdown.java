package unnamed;

/** Shows the seconds left of a countdown. */
public interface Countdown {
    void render(int time);
}
