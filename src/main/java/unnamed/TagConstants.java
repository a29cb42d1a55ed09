/*
 * Holds a single tag string, computed once at interface initialization.
 */
package unnamed;

public interface TagConstants {

    String tag = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
}
