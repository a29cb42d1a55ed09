/*
 * Eagerly created singleton whose Config reads the user id from UserManager on every call, so the
 * value follows the current sign-in state instead of being cached.
 */
package unnamed;

import com.syvetor.basis.utils.UserManager;

/** The app's configuration as pages read it (the signed-in user's id). */
public final class AppConfigHolder {
    private static final AppConfigHolder INSTANCE = new AppConfigHolder();
    private final Config config = new Config();

    private AppConfigHolder() {
    }

    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        public String getUserId() {
            return String.valueOf(UserManager.getInstance().getUserId());
        }
    }
}
