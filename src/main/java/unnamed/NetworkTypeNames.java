/*
 * Turns the connection type reported by the utilcode library's NetworkUtils into a display string.
 * There is one decoded label per listed NetworkType constant, plus a separately decoded label for
 * any other value. The lookup is timed, and the elapsed milliseconds are printed when they pass a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.vipgift.StringDecoder;

public class NetworkTypeNames {
    public static String getNetworkTypeName(Context context) {
        long startTime = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        String networkName = null;
        // Each case decodes its own string, so changing one label touches only that case. The
        // default branch covers any constant not listed here.
        switch (networkType) {
            case NETWORK_2G:
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_3G:
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_4G:
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_ETHERNET:
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_WIFI:
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_UNKNOWN:
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_NO:
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001316801L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return networkName;
    }
}
