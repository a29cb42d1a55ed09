package unnamed;

import com.syvetor.vipgift.StringDecoder;

/** App-wide constants of the web page URLs. */
public final class AppConstants {
    /** The app's parameter appended to web page URLs. */
    public static final String APP_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AppConstants() {
    }
}
