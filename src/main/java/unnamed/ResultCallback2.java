package unnamed;

/**
 * Receives one result.
 */
public abstract class ResultCallback2<T> {
    public abstract void onResult(T result);
}
