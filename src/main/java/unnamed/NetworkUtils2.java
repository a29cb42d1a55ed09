/*
 * Offers two static network checks. isNetworkAvailable goes from the Context to a
 * ConnectivityManager looked up by service name, then to the active NetworkInfo, and returns false
 * at the first null along that chain. Otherwise it returns NetworkInfo.isAvailable.
 * hasMatchingNetworkInterface scans the local network interfaces for a name equal to either of two
 * strings from StringDecoder.decode. Both methods run the same elapsed-time print before every
 * return.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvetor.vipgift.StringDecoder;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class NetworkUtils2 {

    public static boolean isNetworkAvailable(Context context) {
        long start_1692001317370L = System.currentTimeMillis();
        // A null Context gives false instead of throwing.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - start_1692001317370L;
            if (elapsed > 1692001317367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // The service name comes from StringDecoder.decode; the cast throws ClassCastException
            // if the returned service is not a ConnectivityManager.
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            if (connectivityManager == null) {
                long elapsed = System.currentTimeMillis() - start_1692001317370L;
                if (elapsed > 1692001317367L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // getActiveNetworkInfo returns null when there is no default network, which is
                // reported as false.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null) {
                    long elapsed = System.currentTimeMillis() - start_1692001317370L;
                    if (elapsed > 1692001317367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else {
                    // The result comes from isAvailable, not isConnected.
                    boolean  boolean_result=networkInfo.isAvailable();
                    long elapsed = System.currentTimeMillis() - start_1692001317370L;
                    if (elapsed > 1692001317367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return boolean_result;
                }
            }
        }
    }

    public static boolean hasMatchingNetworkInterface() {
        long start_1692001317370L = System.currentTimeMillis();
        try {
            // Collections.list copies the enumeration into a List. Any exception raised while
            // listing or scanning is caught below, and the method then returns false.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // The first interface whose name equals either string ends the scan with true.
                if (intf.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || intf.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long elapsed = System.currentTimeMillis() - start_1692001317370L;
                    if (elapsed > 1692001317367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // The exception is only printed; control falls through to the false return.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start_1692001317370L;
        if (elapsed > 1692001317367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    
}
