/*
 * Groups the integer status codes 0, 5, 6 and 7 and a compile-time ENABLED flag set to true.
 */
package unnamed;

public class AdConfig {
    public interface StatusCodes {
        int STATUS_0 = 0;
        int STATUS_5 = 5;
        int STATUS_6 = 6;
        int STATUS_7 = 7;
    }

    public static final boolean ENABLED = true;
}
