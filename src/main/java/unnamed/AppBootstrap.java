/*
 * Sets up the application's libraries and services in two stages through one shared instance. init
 * prepares MMKV storage, Umeng pre-init, the console logger and lifecycle tracking. start keeps
 * the InitConfig and brings up accounts, the ad and event services, deferred activation and
 * background tasks. Analytics, crash reporting, login and the full ad and push setup live in
 * initAnalytics, which start runs when privacy was already agreed, or which enableDataCollection
 * runs later. The static initialized flag makes enableDataCollection skip initAnalytics once start
 * has run it.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.bean.InitConfig;
import com.syvetor.basis.componentprovider.syh.bean.LaunchOptions;
import com.syvetor.basis.net.NetParams;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.MmkvManager;
import com.syvetor.basis.utils.NumberUtils;
import com.syvetor.basis.utils.PackageUtils;
import com.syvetor.basis.utils.SensorsHelper;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

public class AppBootstrap {

    private static final AppBootstrap instance = SingletonHolder.instance;
    /**
     * Static and shared by start and enableDataCollection. It is set true just before
     * initAnalytics runs, so a later enableDataCollection call returns early.
     */
    private static boolean initialized = false;
    /**
     * Read once when the instance is built, so AppContext must already hold the Application before
     * getInstance is first called.
     */
    private final Application appContext = AppContext.getApplication();
    /**
     * Set by start, and initComponents and trackLaunch write mainActivityClass into it. start must
     * therefore run before either, and before enableDataCollection, which reaches trackLaunch
     * through initAnalytics.
     */
    private InitConfig config;

    private AppBootstrap() {}

    private static class SingletonHolder {
        private static final AppBootstrap instance = new AppBootstrap();
    }

    public static AppBootstrap getInstance() {
        return instance;
    }

    /**
     * First stage: MMKV storage is set up before Umeng pre-init, the debug-gated logger and
     * lifecycle registration.
     */
    public void init() {
        MmkvManager.getInstance().init();

        initUmeng();

        initLogger();

        AppLifecycleTracker.getInstance().register(appContext);
    }


    /**
     * Second stage. initDeferred is handed to MainThreadPoster.postLater instead of running
     * inline, while initComponents, the privacy check and the background tasks run synchronously
     * within this call.
     */
    public void start(InitConfig config) {
        this.config = config;

        ComponentProvider.Companion.get().getAccountService().refreshUserInfo();

        NumberUtils.init(appContext);

        SensorsHelper.init(appContext);

        MainThreadPoster.postLater(() -> initDeferred());

        initComponents();

        // Analytics start right away only once the privacy terms were accepted
        if (UserManager.getInstance().isPrivacyAgreed()) {
            // Set before initAnalytics, so a later enableDataCollection call does nothing.
            initialized = true;
            initAnalytics();
        }

        startBackgroundTasks();
    }

    /**
     * Queues activation through MainThreadPoster.post, then calls CacheManager.init directly.
     */
    private static void initDeferred() {

        MainThreadPoster.post(() -> initDeferredTask());

        CacheManager.init();
    }

    private static void initDeferredTask() {
        ComponentProvider.Companion.get().getActivationService().activate();
    }

    /**
     * Runs only after privacy consent. It tracks the launch, which also switches ads out of
     * privacy mode and inits ads and push, then starts crash reporting and device IDs. After that
     * it handles login, sets the Sensors identity and super properties, and finally inits the
     * report service.
     */
    private void initAnalytics() {
        trackLaunch();
        initUmengCrash();
        DeviceIdManager.initialize(appContext);

        // Login is attempted only when the activation token is non-empty and no user is logged in.
        // In either case, user info is then refreshed and the task service started.
        if (!TextUtils.isEmpty(ComponentProvider.Companion.get().getActivationService().getToken()) &&
                !UserManager.getInstance().isLoggedIn()) {
            ComponentProvider.Companion.get().getAccountService().login();
        }

        ComponentProvider.Companion.get().getAccountService().refreshUserInfo();
        ComponentProvider.Companion.get().getTaskService().start();

        String consumerId = NetParams.getDeviceId(AppContext.getApplication());
        // The Sensors identity is the product ID, the b.a value and the device ID, concatenated in
        // that order.
        SensorsDataAPI.sharedInstance().identify(RemoteConfigKeys.PRODUCT_ID +
                com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}) + consumerId);

        try {
            org.json.JSONObject props = new org.json.JSONObject();
            // Properties from the consumer ID are added only when the ID is non-empty, since
            // charAt(length - 1) would throw on an empty string. The manufacturer is added either
            // way.
            if (!TextUtils.isEmpty(consumerId)) {
                // The ID's last character is lowercased, e.g. an ID ending in 'A' gives 'a'. That
                // character and its value from UserGroupCodec.charToDigit are stored, together
                // with extractCode's result for the whole ID.
                char lastChar = Character.toLowerCase(consumerId.charAt(consumerId.length() - 1));
                int lastCharCode = UserGroupCodec.charToDigit(lastChar);
                int grpCode2 = UserGroupCodec.extractCode(consumerId);

                props.put(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), lastChar);
                props.put(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), lastCharCode);
                props.put(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), grpCode2);
            }
            props.put(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), android.os.Build.MANUFACTURER);
            // Any exception in this block is swallowed, so a failure skips the super properties
            // but not the report service init below.
            SensorsHelper.registerSuperProperties(props, true);
        } catch (Exception e) {
        }

        ComponentProvider.Companion.get().getReportService().init(appContext);
    }

    /**
     * Pre-init only; the full UMConfigure.init runs in initUmengCrash after consent. Umeng logging
     * follows the debug flag, and String.valueOf turns a null channel into the text "null".
     */
    private void initUmeng() {
        UMConfigure.setLogEnabled(AppUtils2.isDebug());

        String umKey = MetaDataUtils.getMetaDataInApp(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}));
        String umChannel = String.valueOf(ChannelHelper.getChannel(appContext));
        UMConfigure.preInit(appContext, umKey, umChannel);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initUmengCrash() {
        String channel = String.valueOf(ChannelHelper.getChannel(AppContext.getApplication()));
        String versionCode = Integer.toString(
                PackageUtils.getVersionCode(AppContext.getApplication(), AppContext.getApplication().getPackageName()));
        String versionName = PackageUtils.getVersionName(AppContext.getApplication(),
                AppContext.getApplication().getPackageName());

        // userId holds a build number: the debug version code from UserManager in debug builds,
        // otherwise RemoteConfigKeys.BUILD_NUMBER. It is passed as UMCrash's second version
        // argument, to the crash callback and to CrashLogger.
        String userId = Integer.toString(
                AppUtils2.isDebug() ? UserManager.getInstance().getDebugVersionCode() : RemoteConfigKeys.BUILD_NUMBER);
        String umKey = MetaDataUtils.getMetaDataInApp(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}));
        // Full Umeng init with device type 1 and the push secret, the consent-gated counterpart of
        // preInit in initUmeng.
        UMConfigure.init(AppContext.getApplication(), umKey, channel, 1, RemoteConfigKeys.UMENG_PUSH_SECRET);

        UMCrash.setAppVersion(versionName, userId, versionCode);

        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // The callback text is the b.a value followed by the build-number string captured
                // above.
                return com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}) + userId;
            }
        });

        CrashLogger.getInstance().reportCrash(channel, versionName, userId);
    }

    /**
     * The console format shows no thread info and no method lines. Both the adapter and AppLogger
     * follow the debug flag, so release builds log nothing through them.
     */
    private void initLogger() {
        LogFormatConfig config = LogFormatConfig.newBuilder()
                .setShowThreadInfo(false)
                .setMethodCount(0)
                .setMethodOffset(7)
                .setTag(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}))
                .build();

        LogManager.addAdapter(new ConsoleLogAdapter(config) {
            @Override
            public boolean isLoggable(int logLevel, String logTag) {
                // Checked on every log call; level and tag play no part.
                return AppUtils2.isDebug();
            }
        });
        AppLogger.setEnabled(AppUtils2.isDebug());
    }

    private void initComponents() {
        // Ads start in privacy mode here. trackLaunch turns it off and runs the full ad init once
        // consent is given.
        ComponentProvider.Companion.get().getAdService().setPrivacyMode(appContext, true);

        LaunchOptions zfbTracker = new LaunchOptions();
        zfbTracker.apply();

        // Set before preInit reads the config; trackLaunch sets it again before the full ad init.
        config.mainActivityClass = MainActivity.class;
        ComponentProvider.Companion.get().getAdService().preInit(appContext, config);

        if (AppUtils2.isDebug()) {
            ComponentProvider.Companion.get().getAdService().setDebugDeviceId(NetParams.getDeviceId(appContext));
        }

        ComponentProvider.Companion.get().getEventService().init(appContext);
    }

    private void trackLaunch() {
        // Prefers the activation service's channel and falls back to the build channel when that
        // is null or empty.
        String channel = ComponentProvider.Companion.get().getActivationService().getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelHelper.getChannel(AppContext.getApplication());
        }

        try {
            org.json.JSONObject props = new org.json.JSONObject();
            props.put(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), channel);
            SensorsDataAPI.sharedInstance()
                    .track(com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}), props);
        } catch (Exception e) {
            // A tracking failure only prints the stack trace; the ad, push and flush steps below
            // still run.
            e.printStackTrace();
        }

        ComponentProvider.Companion.get().getAdService().setPrivacyMode(appContext, false);
        config.mainActivityClass = MainActivity.class;
        ComponentProvider.Companion.get().getAdService().init(appContext, config);
        ComponentProvider.Companion.get().getPushService().init(AppContext.getApplication());
        // Pushes queued events out through the event service right after the launch event is
        // tracked.
        flush();
    }

    private void startBackgroundTasks() {
        ComponentProvider.Companion.get().getBackgroundService().start();
        // Installs a freshly built filter on the stat cache on each start call.
        StatCacheManager.getInstance(appContext).setFilter(new StatFilterFactory().createFilter());
    }

    public void flush() {
        ComponentProvider.Companion.get().getEventService().flush();
    }

    /**
     * Records privacy agreement in UserManager, runs initAnalytics, enables Sensors collection and
     * sets the same identity that initAnalytics sets. It does nothing once analytics have started,
     * whether from start or from an earlier call.
     */
    public void enableDataCollection() {
        if (initialized) {
            return;
        }

        // Set before the work below, so a repeated call returns at the check above.
        initialized = true;
        UserManager.getInstance().agreePrivacy();
        initAnalytics();

        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(RemoteConfigKeys.PRODUCT_ID +
                com.syvetor.vipgift.b.a(new byte[] {}, new byte[] {}) + NetParams.getDeviceId(AppContext.getApplication()));
    }
}
