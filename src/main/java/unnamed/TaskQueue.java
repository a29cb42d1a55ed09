package unnamed;

/** A queue the app supplies to run posted items; post answers whether it took the item. */
public interface TaskQueue<T> {
    boolean post(T item);
}
