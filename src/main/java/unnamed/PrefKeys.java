/*
 * Groups eight preference key strings, each computed once when the interface initializes; as
 * interface fields they are implicitly public, static and final.
 */
package unnamed;

public interface PrefKeys {

    String prefKeyA = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String prefKeyB = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String prefKeyC = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String prefKeyD = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String prefKeyE = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String prefKeyF = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String prefKeyG = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String prefKeyH = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
}
