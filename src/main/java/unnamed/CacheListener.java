package unnamed;

/** Told when a loaded ad enters the ad cache. */
public interface CacheListener<T> {
    void onCacheAdded(T cache);
}
