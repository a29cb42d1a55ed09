/*
 * Gathers twenty-three string keys, keyA through keyW, as implicitly public static final interface
 * constants. Each value comes from a b.a call that runs once when the interface initializes. After
 * that, every read returns the same string without another call.
 */
package unnamed;

public interface StringKeys2 {

    /**
     * These are not compile-time constants, so they cannot serve as switch case labels, and the
     * first read of any of them triggers interface initialization.
     */
    String keyA = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyB = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyC = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyD = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyE = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyF = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyG = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyH = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyI = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyJ = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyK = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyL = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyM = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyN = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyO = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyP = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyQ = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyR = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyS = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyT = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyU = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyV = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    String keyW = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
}
