/*
 * Public way to get an AdLoader2, whose constructor is package-private. Each call makes a new
 * loader for the given slot id, and loaders share no state.
 */
package unnamed;

public final class AdLoaderFactory3 {

    public static AdLoader2 create(String slotId) {
        long startTime = System.currentTimeMillis();
        // Only the slot id is set here. The minimum price and extra info keep their defaults until
        // the setters are called.
        AdLoader2 loader = new AdLoader2(slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323798L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
        return loader;
    }
}
