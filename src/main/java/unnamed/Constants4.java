/*
 * Holds two string path keys, computed once when the nested interface loads.
 */
package unnamed;

public class Constants4 {

    public interface PathKeys {

        String pathKeyA = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        String pathKeyB = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    }
}
