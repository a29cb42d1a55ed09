package unnamed;

import com.syvetor.basis.utils.UserManager;

/** The app's configuration as pages read it (the signed-in user's id, the news position). */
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

        /** The content position of the Baidu news tabs. */
        public String getConfigId() {
            return RemoteConfigKeys.BAIDU_NEWS_ID;
        }

        public String getId() {
            return getConfigId();
        }
    }
}
