package unnamed;

/**
 * Device facts gathered at run time: the web views' user agent.
 */
public class DeviceInfo2 {

    private static volatile String userAgent;

    public static void setChannel(String webUserAgent) {
        userAgent = webUserAgent;
    }
}
