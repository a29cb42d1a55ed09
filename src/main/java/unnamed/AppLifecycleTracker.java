package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.ActivityLauncher;
import com.syvetor.basis.utils.ActivityWatcher;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.main.LaunchActivity;
import com.syvetor.main.MainActivity;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 作用：app 生命周期
 */
public class AppLifecycleTracker {

    private static final AppLifecycleTracker instance = SingletonHolder.INSTANCE;

    private long lastStartTime = System.currentTimeMillis();
    private long stopTime = -1;

    private int startedCount;

    private static final List<String> ignoredActivities = new ArrayList<>();
    private int delaySeconds;
    private Runnable launchTask;

    private AppLifecycleTracker() {
        delaySeconds = 0;
        launchTask = () -> this.goToLaunch();
        tickTask = () -> this.tick();
    }

    public static AppLifecycleTracker getInstance() {
        return instance;
    }

    static {
        // 需要跳过的页面
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 累计停留时长
     */
    private Runnable tickTask;

    /**
     * 去启动页
     */
    private void goToLaunch() {
        ActivityLauncher.startActivity(AppContext.getContext(),
                new Intent(AppContext.getContext(), LaunchActivity.class));
        EventBus.getDefault().post(new GoToLaunchEvent());

        CacheManager cacheManager = CacheManager.getInstance(AppContext.getContext());
        cacheManager.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        cacheManager.save();

        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delaySeconds);
    }

    private void tick() {
        delaySeconds += 10;
        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delaySeconds);
        MainThreadPoster.postDelayed(tickTask, 10000);
    }

    private UsageTracker usageTracker;

    public void register(Application application) {
        usageTracker = new UsageTracker(MainActivity.class.getCanonicalName());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
                String localClassName = activity.getLocalClassName();

                if (localClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                        localClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                    // 排除指定的页面
                    if (TextUtils.equals(ComponentProvider.DEFAULT.get().getPageConfig().getExcludedActivityName(), localClassName)) {
                        return;
                    }
                    ActivityWatcher.getInstance().attach(activity);
                }

                // 主页面
                if (activity instanceof MainActivity) {
                    stopTime = -1;
                    if (!UserManager.getInstance().isReady()) {
                        AppBootstrap.getInstance().enableDataCollection();
                    }
                }
                usageTracker.onTargetActivity(activity);

            }

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
                startedCount += 1;
                if (startedCount == 1) {
                    UsageTimer.getInstance().onResume();

                    lastStartTime = System.currentTimeMillis();
                    // 后台回来
                    if (stopTime != -1) {
                        LogUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldSkip(activity));
                        if (!shouldSkip(activity)) {
                            long delaySeconds = UserManager.getInstance().getRelaunchIntervalSeconds() * 1000L;
                            if (delaySeconds < 0) {
                                delaySeconds = RemoteConfigKeys.DEFAULT_RELAUNCH_INTERVAL;
                            }

                            if (lastStartTime - stopTime > delaySeconds
                                    && UserManager.getInstance().isRelaunchEnabled()
                                    && UserManager.getInstance().isReady()) {

                                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (!ComponentProvider.DEFAULT.get().getLifecycleHandler().isRouteBlocked()) {
                                    ARouter.getInstance()
                                            .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .withTransition(0,0)
                                            .navigation(activity);
                                }

                            }
                        }
                        stopTime = -1;
                    }

                    MainThreadPoster.unschedule(launchTask);
                    MainThreadPoster.cancel(tickTask);

                    if (!shouldSkip(activity)) {
                        ComponentProvider.DEFAULT.get().getLifecycleHandler().onAppForeground();
                    }
                }
                usageTracker.onActivityStart(activity, activity.getChangingConfigurations());
            }

            @Override
            public void onActivityResumed(Activity activity) {

                ActivityWatcher.getInstance().onResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
                startedCount -= 1;
                if (startedCount == 0) {
                    UsageTimer.getInstance().onPause();

                    stopTime = System.currentTimeMillis();
                    CacheManager cacheManager = CacheManager.getInstance(AppContext.getContext());
                    boolean isShow = cacheManager.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int delaySeconds = cacheManager.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

                    LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isShow + delaySeconds);
                    if (!isShow && !UserManager.getInstance().isLaunchBlocked() && delaySeconds > 0) {
                        MainThreadPoster.schedule(launchTask, delaySeconds * 1000);
                        MainThreadPoster.postDelayed(tickTask, 10000);
                    }
                    ComponentProvider.DEFAULT.get().getLifecycleHandler().onAppBackground();
                }
                usageTracker.onActivityStop(activity, activity.getChangingConfigurations());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityWatcher.getInstance().detach(activity);
            }
        });
    }

    /**
     * 判断页面是否需要跳过
     */
    private boolean shouldSkip(Activity activity) {
        if (ignoredActivities.contains(activity.getLocalClassName())) {
            return true;
        }
        if (activity.getClass().getName().contains(RemoteConfigKeys.EXTERNAL_ACTIVITY_KEYWORD)) {
            try {
                Class<?> forName = Class.forName(RemoteConfigKeys.EXTERNAL_CHECKER_CLASS);
                Method checkMethod = forName.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                Object o = checkMethod.invoke(null, activity);
                return (Boolean) o;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    /**
     * 静态内部类单例模式
     */
    private static class SingletonHolder {
        private static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();
    }

}
