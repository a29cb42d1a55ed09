package unnamed;

import com.syvetor.basis.utils.AppContext;

/** The app's build configuration as the SDK sees it. */
public class AppConfigProvider {
    private static final AppConfigProvider instance = new AppConfigProvider();
    private final Config config = new Config();

    public static AppConfigProvider getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /** The app's package (bundle) name. */
        public String getBundleName() {
            return AppContext.getApplication() == null ? "" : AppContext.getApplication().getPackageName();
        }
    }
}
