package unnamed;

/** Called on each countdown tick. */
public interface CountCallback {
    void accept(int value);
}
