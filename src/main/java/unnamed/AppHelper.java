/*
 * Static helpers that query PackageManager about installed packages (presence, version, label,
 * icon, launch intent, non-system package list), start activities from intents built from decoded
 * actions and URIs, hand a local file to another app through an intent, and work out the current
 * process name. Nothing is instance state; the one shared field caches this app's install time
 * once a lookup succeeds. Every exit path times the method with System.currentTimeMillis and
 * prints the elapsed time with a decoded suffix only past a fixed threshold. Action names, URI
 * prefixes, file paths and permission names all come from StringDecoder.decode. Several launchers
 * go through startIntentSafely, so a missing handler yields false instead of an exception.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppHelper {
    /**
     * Zero means "not loaded yet": getInstallTime fills it after a successful lookup and returns
     * it directly afterwards. Access is unsynchronized, so two first calls on different threads
     * may both do the lookup, which only repeats the same work.
     */
    private static long cachedInstallTime;

    /**
     * Builds an intent from a decoded action and a decoded URI and only asks whether some activity
     * would handle it; nothing is started. resolveActivity returns null when no handler exists,
     * which gives false.
     */
    public static boolean isIntentResolvable(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        boolean resolvable = intent.resolveActivity(context.getPackageManager()) != null;
        long duration = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it passes this fixed threshold; the same guard
        // sits before every return in this class.
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolvable;
    }

    /**
     * A null context or package name returns false without touching PackageManager. Otherwise the
     * package counts as installed only when getPackageInfo returns a non-null info.
     * NameNotFoundException and any other exception are swallowed, leaving installed false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context != null && packageName != null) {
            boolean installed = false;
            PackageInfo packageInfo = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                // Flags 0 asks for the basic PackageInfo only, which is enough to prove the
                // package exists.
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (Exception e) {
            }
            if (packageInfo != null) {
                installed = true;
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return installed;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * A null url returns false. Otherwise the parsed URI is sent with a decoded action, and true
     * means only that startActivity returned without throwing. For example, when no app handles
     * the scheme, an ActivityNotFoundException is caught here, printed, and gives false.
     */
    public static boolean openUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            Uri uri = Uri.parse(url);
            boolean isSuccess = false;
            if (uri != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                // NEW_TASK lets the caller pass an Application or Service context. Starting an
                // activity from a non-Activity context without this flag throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    context.startActivity(intent);
                    isSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return isSuccess;
        }
    }

    /**
     * Returns 0 when the package is missing or the lookup throws, so a failure looks the same as a
     * package that declares version code 0. The int versionCode field is read directly.
     */
    public static int getVersionCode(Context context, String packageName) {
        long startTime = System.currentTimeMillis();

        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Starts as the empty string, so a failed lookup returns "" rather than null. A successful
     * lookup returns versionName as stored, and that is null when the package declares none.
     */
    public static String getVersionName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return versionName;
    }

    /**
     * Wraps startActivity so callers get a boolean: false when it throws (no matching activity, or
     * a non-Activity context without NEW_TASK), true otherwise. It adds no flags itself, so
     * callers using a non-Activity context must set NEW_TASK first, as the launchers in this class
     * do.
     */
    public static boolean startIntentSafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Tries sources in order and returns the first usable name: Application.getProcessName on API
     * 28 and above, then the first line of a pid-based file, then ActivityManager's
     * running-process list. The reflective lookup runs only when that list is null. A non-null
     * list with no matching pid returns null instead.
     */
    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            // An empty name is not used; control falls through to the file read below.
            if (!TextUtils.isEmpty(processName)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1692001317363L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }

        try {
            // The path is a decoded prefix, this process's pid and a decoded suffix; the first
            // line of that file is taken as the name.
            BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // On an empty file readLine returns null and trim throws NullPointerException. The
            // catch below turns that into a fall-through to the ActivityManager lookup.
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1692001317363L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> infos = activityManager.getRunningAppProcesses();
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo process : infos) {
                // Entries are matched on pid alone, and the first entry with this process's pid
                // wins.
                if (process.pid == myPid) {
                    String processName = process.processName;
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1692001317363L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return processName;
                }
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A non-null list without a match ends the search here. The reflective fallback below
            // is reached only when getRunningAppProcesses returned null.
            return null;
        }

        String processName = getCurrentProcessNameReflect();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

    // Looks up the process name through a hidden static framework method.
    public static String getCurrentProcessNameReflect() {
        long startTime = System.currentTimeMillis();
        String processName = null;
        try {
            // Loads a decoded class name through the framework class loader without running its
            // static initializer, then looks up a decoded no-argument method. invoke(null) works
            // only because that method is static. A missing class or method, a blocked
            // setAccessible, or any other Throwable all leave processName null.
            Class<?> activityThread = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object result = method.invoke(null);
            // instanceof also rejects a null return, so only a real String is kept.
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

    /**
     * Compares the current storage state, ignoring case, with a decoded state string. Only on a
     * match does it return the root directory path; any other state returns null.
     */
    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String path = Environment.getExternalStorageDirectory().toString();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return path;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Tries two decoded URI prefixes, each with the package name appended. The first is launched
     * if any activity resolves it; otherwise the same intent is pointed at the second prefix and
     * launched only if that resolves. When neither resolves, nothing starts. The method is void
     * and drops startIntentSafely's result, so the caller gets no signal either way.
     */
    public static void openMarket(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startIntentSafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startIntentSafely(context, intent);
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same two-step fallback as openMarket, but it appends the calling app's own package name to
     * each decoded prefix.
     */
    public static void openOwnAppMarket(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startIntentSafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startIntentSafely(context, intent);
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package is absent or has no launcher entry.
     * startActivity then throws, and the catch returns false. True therefore means only that
     * startActivity did not throw.
     */
    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean isSuccess = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isSuccess;
    }

    /**
     * Asks PackageManager for activities matching an explicit intent aimed at the component; one
     * or more results gives true. A null argument, a null or empty result list, and any exception
     * all give false.
     */
    public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context != null && componentName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(componentName);
                List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                if (resolveInfos != null && !resolveInfos.isEmpty()) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1692001317363L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * Returns the package's icon through ApplicationInfo.loadIcon, or null for null arguments, a
     * missing package or any exception. An OutOfMemoryError while loading the drawable is also
     * caught and gives null, with no stack trace printed, unlike ordinary exceptions.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context != null && packageName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
                Drawable icon = appInfo.loadIcon(packageManager);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1692001317363L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Returns the icon of one activity component through PackageManager.getActivityIcon. Failures
     * are handled as in getAppIcon: null for null inputs, NameNotFoundException, other exceptions
     * or OutOfMemoryError.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context != null && componentName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                Drawable activityIcon = packageManager.getActivityIcon(componentName);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1692001317363L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return activityIcon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Returns the icon resource id from ApplicationInfo, not a drawable. The result is 0 for null
     * inputs or a failed lookup, and also when the package declares no icon, so callers cannot
     * tell those cases apart. The id refers to the other package's resources, not this app's.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context != null && packageName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                int icon = packageManager.getApplicationInfo(packageName, 0).icon;
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1692001317363L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }
    }

    /**
     * There is no null check here. A null context throws NullPointerException inside the try and
     * is caught, so every failure, including a missing package, yields an empty string.
     */
    public static String getAppLabel(Context context, String packageName) {
        long startTime = System.currentTimeMillis();

        String appName;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            CharSequence appLabel = packageManager.getApplicationLabel(appInfo);
            appName = appLabel.toString();
        } catch (Exception e) {
            e.printStackTrace();
            appName = "";
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appName;
    }

    /**
     * Takes the package name first, then the context. Returns null for null arguments, and
     * PackageManager also returns null when the package has no launchable activity, so the result
     * must be checked before starting it.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long startTime = System.currentTimeMillis();
        if (packageName != null && context != null) {
            PackageManager packageManager = context.getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return launchIntent;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Starts a decoded action with NEW_TASK through startIntentSafely; whether anything launched
     * is not reported.
     */
    public static void openSystemSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntentSafely(context, intent);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns this app's firstInstallTime, in milliseconds since the epoch, cached after the first
     * successful read. Because 0 marks the cache as empty, a failed lookup returns 0 and the next
     * call tries again.
     */
    public static long getInstallTime(Context context) {
        long startTime = System.currentTimeMillis();

        long cached = cachedInstallTime;
        if (cached != 0L) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            // Logs both the first-install and the last-update times, but only the first is stored.
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + firstInstallTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + packageInfo.lastUpdateTime);
            cachedInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reads the field rather than a local so that the failure path returns what is cached,
        // which is 0 after a first failure.
        long result = cachedInstallTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Works from an ApplicationInfo the caller already holds, so no package lookup can fail here.
     * Null inputs and a null loaded label both give an empty string rather than null.
     */
    public static String getAppLabelFromInfo(Context context, ApplicationInfo appInfo) {
        long startTime = System.currentTimeMillis();
        if (context != null && appInfo != null) {
            String label = "";
            CharSequence loadedLabel = appInfo.loadLabel(context.getPackageManager());
            if (loadedLabel != null) {
                label = loadedLabel.toString();
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return label;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        }
    }

    /**
     * Loads the icon straight from the given ApplicationInfo, and null inputs return null. Unlike
     * getAppIcon, exceptions and OutOfMemoryError are not caught here, so they reach the caller.
     */
    public static Drawable getAppIconFromInfo(Context context, ApplicationInfo appInfo) {
        long startTime = System.currentTimeMillis();
        if (context != null && appInfo != null) {
            PackageManager packageManager = context.getPackageManager();
            Drawable icon = appInfo.loadIcon(packageManager);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return icon;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Returns a new list of package names whose ApplicationInfo lacks FLAG_SYSTEM. A null context
     * returns null rather than an empty list. Updated system apps still carry FLAG_SYSTEM, so they
     * are left out as well.
     */
    public static List<String> getUserPackageNames(Context context) {
        long startTime = System.currentTimeMillis();

        if (context == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> installed = packageManager.getInstalledPackages(0);
            List<String> packageNames = new ArrayList<>();

            for (PackageInfo next : installed) {
                int flags = next.applicationInfo.flags;
                // Skip system applications
                if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    packageNames.add(next.packageName);
                }
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return packageNames;
        }
    }

    /**
     * Always returns an intent carrying a decoded action, NEW_TASK and read-URI permission. Data
     * and type are attached only when the context is non-null and the file exists as a regular
     * file, so a missing file yields an intent with no data. The file itself must not be null,
     * because exists() is called on it after the context check.
     */
    public static Intent createInstallIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI that
        // FileProvider hands out.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (context != null && file.exists() && file.isFile()) {
            Uri uri;
            // A FileProvider content URI is used only when both the app's targetSdkVersion and the
            // device are at API 24 or above. Exposing file URIs to other apps then throws
            // FileUriExposedException. For example, targetSdkVersion 23 on an API 30 device still
            // takes the file URI branch. The authority is the package name plus a decoded suffix
            // and must match a provider declared in the manifest, or getUriForFile throws
            // IllegalArgumentException.
            if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return intent;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001317363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return intent;
        }
    }

    /**
     * Builds the intent with createInstallIntent and starts it from the application context, which
     * is allowed because the intent already carries NEW_TASK. True means only that startActivity
     * did not throw. A missing file still produces an intent without data, and that intent is
     * launched anyway.
     */
    public static boolean installApk(Context context, File apkFile) {
        long startTime = System.currentTimeMillis();
        Intent intent = createInstallIntent(context, apkFile);
        boolean status = startIntentSafely(context.getApplicationContext(), intent);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return status;
    }

    /**
     * Starts a decoded action with NEW_TASK directly rather than through startIntentSafely, so a
     * missing handler throws to the caller.
     */
    public static void goToHomeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If the decoded permission is already granted, a decoded action is started directly and any
     * exception reaches the caller. Otherwise a permission request with request code 1001 is
     * issued, but only when the context is an Activity; that Activity's onRequestPermissionsResult
     * receives the answer. With a non-Activity context and no permission, the method does nothing.
     */
    public static void checkAndRequestPermission(Context context) {
        long startTime = System.currentTimeMillis();
        int result = ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (result == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001317363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
