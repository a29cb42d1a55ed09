/*
 * Holds three text key strings, each computed once when the interface initializes.
 */
package unnamed;

public interface TextKeys {

    String textKeyA = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String textKeyB = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String textKeyC = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
}
