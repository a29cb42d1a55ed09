/*
 * Collects device, network, locale, package and location facts through static methods, most of
 * which take a Context to reach a platform service. Several lookups keep their first result in a
 * static field so later calls skip the platform query; each method has its own rule for what it
 * caches, and that rule decides whether a failed read is tried again. The device ID and Android ID
 * lookups first consult the IModuleSceneAdService found through ServiceLocator for its pre-init,
 * debug and disable switches. The user-agent values arrive asynchronously: initUserAgent must be
 * called first, and the two getters return whatever its background task has stored by then, which
 * may still be null.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.app.ActivityCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetJsonUtil;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.IModuleSceneAdService;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {

    /**
     * True on API level 19 (KitKat) or later; evaluated once, when the class is loaded.
     */
    public final static boolean kitKatOrLater = android.os.Build.VERSION.SDK_INT >= 19;


    /**
     * Cached device ID: null means not yet resolved and triggers a new lookup, while an empty
     * string is a settled result that is returned as is.
     */
    private static String imei = null;
    /**
     * Cached MAC address; only a non-null lookup result is stored here, so a null result is looked
     * up again on the next call.
     */
    private static String macAddress = null;
    /**
     * Set on the first isTablet call; from then on the stored tablet value is returned without
     * reading the configuration again, even for a different Context.
     */
    private static boolean tabletChecked;
    private static boolean tablet;

    /**
     * Both filled by the background task that initUserAgent schedules; they stay null until that
     * task finishes, and one or both stay null if it throws.
     */
    private static String webUserAgent;
    private static String systemProperty;
    /**
     * Cached Android ID shared by getAndroidId and getSafeAndroidId; null means nothing is cached.
     */
    private static String androidId = null;
    /**
     * Cached first-install time; 0 means unknown, so a lookup that failed is repeated on the next
     * call.
     */
    private static long firstInstallTime = 0L;

    /**
     * Cached [longitude, latitude] pair from the last successful location lookup; the same array
     * object is handed to every caller.
     */
    private static double[] locationCoordinates = null;

    /**
     * Masks out the screen-size bucket of the current configuration and compares it with
     * SCREENLAYOUT_SIZE_LARGE; the bucket constants grow with size, so XLARGE (4) passes while
     * NORMAL (2) does not.
     */
    private static boolean isLargeScreenLayout(Context context) {
        long startTime = System.currentTimeMillis();
        boolean large = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }

    /**
     * Computes the answer once from the layout size and serves every later call from the two
     * static fields.
     */
    public static boolean isTablet(Context context) {
        long startTime = System.currentTimeMillis();
        if (tabletChecked) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317364L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tablet;
        }
        tabletChecked = true;
        boolean result = tablet = isLargeScreenLayout(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports whether an active network exists and is connected; a null context, a null manager or
     * any exception thrown during the lookup all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager != null) {
                    NetworkInfo networkinfo = manager.getActiveNetworkInfo();
                    connected = networkinfo != null && networkinfo.isConnected();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return connected;
    }

    /**
     * 获取device id
     */
    public static String getImei(Context context) {
        // Returns the cached value whenever one exists, including an empty one. Otherwise it
        // resolves the ID once for this call and stores the outcome at the end, so the cache state
        // after this call depends on which branch ran.
        long startTime = System.currentTimeMillis();
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfo.imei);
            }
            String cached = imei;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317364L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }

        String tempImei = null;

        // The service is fetched before the version check but is only used on the pre-API-29 path.
        IModuleSceneAdService sceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
        // From API 29 the telephony ID is not read at all; the empty string chosen here is stored
        // as a settled result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            tempImei = "";
        } else {
            // Both conditions must hold before the telephony service is touched; when either fails
            // a warning is logged and tempImei stays null. getImei is used from API 26 and
            // getDeviceId before that.
            if (!sceneAdService.isOnlyPreInit() &&
                    ActivityCompat.checkSelfPermission(context,
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                            == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tempImei = tm.getImei();
                } else {
                    tempImei = tm.getDeviceId();
                }

                if (tempImei == null) {
                    DeviceInfo.imei = "";
                    AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + tempImei);
                }
            } else {
                AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The cache takes whatever this call resolved: an empty string on API 29 and later, the ID
        // that was read, or null when nothing was read, in which case the next call tries again.
        imei = tempImei;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempImei;
    }

    /**
     * Returns the cached ID when present. When the disable switch is on it returns an empty string
     * without caching it, so the switch is checked on every call. Otherwise it reads the secure
     * setting through the ContentResolver and caches the result even when empty; with a null
     * context nothing is read or cached and null is returned.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        if (androidId != null) {
            String cached = androidId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317364L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }

        IModuleSceneAdService sceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
        if (sceneAdService.isDisableAndroidId()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317364L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String tempAndroidId = null;
        if (context != null) {
            tempAndroidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            androidId = tempAndroidId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempAndroidId;
    }

    /**
     * Same lookup with a debug override: when the service reports debug mode, an identifier from
     * DeviceIdStore for the service's product ID wins if it is non-empty. Otherwise the order is
     * the cached ID, then the disable switch, then getAndroidId.
     */
    public static String getSafeAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService sceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
        if (sceneAdService != null && sceneAdService.isDebug()) {
            String deviceId = DeviceIdStore.loadOrCreateId(context, sceneAdService.getPrdId());
            if (!TextUtils.isEmpty(deviceId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317364L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deviceId;
            }
        }
        if (androidId != null) {
            String cached = androidId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317364L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        if (sceneAdService.isDisableAndroidId()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317364L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String tempAndroidId = getAndroidId(context);
        // getAndroidId has already cached what it read, even an empty value; this write-back only
        // repeats it for a non-empty ID.
        if (!TextUtils.isEmpty(tempAndroidId)) {
            androidId = tempAndroidId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempAndroidId;
    }

    /**
     * Same checks as isNetworkConnected plus a TYPE_WIFI requirement, so a connected mobile
     * network gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager != null) {
                    NetworkInfo networkinfo = manager.getActiveNetworkInfo();
                    connected = networkinfo != null && networkinfo.isConnected() && networkinfo.getType() == ConnectivityManager.TYPE_WIFI;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return connected;
    }

    /**
     * Starts from a decoded default value; any Throwable from the service lookup or query,
     * including a null manager, leaves that default in place. A null returned by getSimOperator is
     * passed through as null.
     */
    public static String getSimOperator2(Context context) {
        long startTime = System.currentTimeMillis();
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                simOperator = tm.getSimOperator();
            } catch (Throwable e) {
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simOperator;
    }

    /**
     * Prefers the SIM's ISO country code and falls back to the default Locale's country in lower
     * case; with no SIM and a default locale of en_US the result is "us". A null context throws
     * inside the try and is swallowed, so it also ends in the Locale fallback.
     */
    public static String getSimCountry(Context context) {
        long startTime = System.currentTimeMillis();
        String simCountry = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                simCountry = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
        }

        if (simCountry == null || simCountry.equals("")) {
            Locale loc = Locale.getDefault();
            simCountry = loc.getCountry().toLowerCase();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCountry;
    }

    /**
     * sim卡国家信息
     */
    public static String getLocaleCountry(Context context) {
        // Builds a language-and-country string from a decoded format pattern: the default Locale's
        // language is paired with the SIM country when one is available, otherwise with the
        // Locale's own country. Both parts are lowercased before formatting, and a null context
        // falls through to the Locale-only branch.
        long startTime = System.currentTimeMillis();
        Locale loc = Locale.getDefault();
        String localeCountry = null;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (tm != null) {
                localeCountry = tm.getSimCountryIso();
                // An empty SIM country is left untouched here and replaced by the Locale-based
                // string below.
                if (localeCountry != null && !localeCountry.equals("")) {
                    localeCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), loc.getLanguage().toLowerCase(), localeCountry.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }

        if (localeCountry == null || localeCountry.equals("")) {
            localeCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), loc.getLanguage().toLowerCase(), loc.getCountry().toLowerCase());

        }

        if (localeCountry == null) {
            localeCountry = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localeCountry;
    }

    /**
     * Maps the active network to a label: one for Wi-Fi, one of four for mobile chosen by subtype,
     * and another for any other transport. No active network returns an empty string, and any
     * exception, such as a null context or manager, also leaves the empty string.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String netType = "";
        ConnectivityManager connMgr;
        NetworkInfo networkinfo;
        try {
            connMgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            networkinfo = connMgr.getActiveNetworkInfo();
            if (networkinfo == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317364L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            if (networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into three groups: GPRS and EDGE; the UMTS, CDMA, EVDO,
                // HSPA and TD-SCDMA family; and LTE. Any subtype not listed, NR included, takes
                // the default label.
                switch (networkinfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return netType;
    }

    /**
     * Reads versionName from this app's own PackageInfo; the empty string remains if the lookup
     * throws.
     */
    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Reads versionCode from this app's own PackageInfo; 0 is returned when the lookup throws.
     */
    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int verCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            verCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return verCode;
    }

    /**
     * Reads the default display's metrics in pixels on every call, with nothing cached; the
     * context must be non-null, because a null context or WindowManager throws to the caller.
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * Same metrics read as getScreenWidth, returning heightPixels instead.
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Puts width first and height second with a decoded separator between them; for a 1080 by 2340
     * display the text starts with 1080 and ends with 2340.
     */
    public static String getScreenResolution(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String screen = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return screen;
    }

    /**
     * Below API 19 no check is made and true is returned. From API 19 the app's own uid and
     * package name from its ApplicationInfo are checked against an app-op, and only MODE_ALLOWED
     * counts. Ignored, errored or default modes give false, as does any exception.
     */
    public static boolean isAppOpAllowed(Context context) {
        long startTime = System.currentTimeMillis();
        boolean flag = false;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);

                AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOps.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);

                int mode = appOps.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        appInfo.uid, appInfo.packageName);
                flag = (mode == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            flag = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Reports the processors currently available to the runtime, read afresh on each call.
     */
    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        int count = Runtime.getRuntime().availableProcessors();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns the subscriber ID only when the checked permission is granted and a decoded fallback
     * string otherwise; nothing is cached, and the context must be non-null.
     */
    public static String getSubscriberId2(Context context) {
        long startTime = System.currentTimeMillis();

        if (ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String subscriberId = tm.getSubscriberId();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317364L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return subscriberId;
        } else {
            String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317364L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallback;
        }
    }

    /**
     * 获取MAC地址
     */
    public static String getMacAddress(Context context) {
        // Picks the source by API level: WifiManager below 23, the shell command on API 23 only,
        // and the interface scan on 24 and later. Only a non-null result is cached, so an empty
        // string from the interface scan is kept for good while a null from the WifiManager or
        // shell path is retried.
        long startTime = System.currentTimeMillis();
        // 如果已经有，就直接返回
        if (macAddress != null) {
            String cached = macAddress;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317364L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        } else {
            String address;
            // android6.0前
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                address = getWifiMacAddress(context);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // 获取地址
                address = getMacFromShell();
            } else {
                // 获取地址
                address = getMacFromInterface();
            }

            if (address != null) {
                // 保存到静态变量
                DeviceInfo.macAddress = address;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317364L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return address;
        }
    }

    /**
     * android6.0前通过WifiManager获取Mac地址
     */
    private static String getWifiMacAddress(Context context) {
        // Returns an empty string for a null context and null when the connection info cannot be
        // read; otherwise it returns the reported address in upper case, so 0a:1b:2c:3d:4e:5f
        // comes back as 0A:1B:2C:3D:4E:5F. The WifiManager comes from the application context, not
        // from the passed one.
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // 获取WifiManager的服务
        WifiManager wifiService = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiService.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (wifiInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 获取地址
        String address = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(address)) {
            address = address.toUpperCase(Locale.ENGLISH);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address;

    }

    /**
     * android6～7版本 （6.0～7.0）
     */
    private static String getMacFromShell() {
        // Runs a decoded command and keeps only the first line it prints, trimmed; null is
        // returned when the command prints nothing or reading fails with an IOException.
        long startTime = System.currentTimeMillis();
        String macSerial = null;
        String str = "";
        try {
            Process pp = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // str starts as an empty string so the loop body runs at least once; it ends at the
            // first non-null line or at end of stream.
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    // 去空格
                    macSerial = str.trim();
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macSerial;
    }

    /**
     * android7以上版本 （7.0）
     */
    private static String getMacFromInterface() {
        // Walks the interfaces until one's name matches a decoded name, ignoring case, then
        // formats each hardware-address byte with a decoded pattern and drops the final character
        // of the joined text. A null interface list, an interface without a hardware address and
        // any other exception all give an empty string.
        long startTime = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            NetworkInterface nif;
            // 逐个查找名称匹配的网卡，找不到时由异常处理返回空串
            do {
                nif = enumeration.nextElement();
                if (nif == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001317365L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
            } while (!nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));
            byte[] macByte = nif.getHardwareAddress();
            if (macByte == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317364L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }

            StringBuilder res1 = new StringBuilder();
            for (Byte b : macByte) {
                res1.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
            }

            // Guards the trim so that an empty byte array, which appends nothing, does not reach
            // deleteCharAt(-1).
            if (!TextUtils.isEmpty(res1)) {
                res1.deleteCharAt(res1.length() - 1);
            }
            String result = res1.toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    // 是否初始化了userAgent
    private static boolean userAgentInitialized = false;

    /**
     * 初始化UA
     */
    public static void initUserAgent(final Context context) {
        // Schedules a one-time background fill of systemProperty and webUserAgent through
        // ThreadHelper and returns at once, before either value exists. The flag is set on the
        // calling thread right after scheduling, so repeated calls schedule nothing more; if
        // either value is already non-null, nothing is scheduled and the flag stays false.
        long startTime = System.currentTimeMillis();
        if (userAgentInitialized) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (webUserAgent == null && systemProperty == null) {
            ThreadHelper.runInBackground(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    try {
                        systemProperty = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // systemProperty is assigned before the WebSettings call, so if that call
                        // throws, systemProperty may hold a value while webUserAgent stays null.
                        webUserAgent = WebSettings.getDefaultUserAgent(context);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1692001317364L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            userAgentInitialized = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取系统属性
     */
    public static String getSystemProperty() {
        // Returns the value stored by initUserAgent's background task, or null while that task has
        // not run or not finished.
        long startTime = System.currentTimeMillis();
        String value = systemProperty;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 获取web UA
     */
    public static String getWebUserAgent() {
        // Works like getSystemProperty, but for the default WebView user agent.
        long startTime = System.currentTimeMillis();
        String value = webUserAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * @return true 奇数, false偶数
     */
    public static boolean getParityFlag() {
        // Delegates to resolveParityFlag with defaultVal set to true.
        long startTime = System.currentTimeMillis();
        boolean flag = resolveParityFlag(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Gets a tag for the application through NetJsonUtil and tests the character code of its last
     * character: an odd code keeps defaultVal and an even code flips it. A tag ending in '7' (code
     * 55) gives defaultVal, and one ending in '4' (code 52) gives !defaultVal. A null application
     * or an empty tag returns false whatever defaultVal is.
     */
    public static boolean resolveParityFlag(boolean defaultVal) {
        long startTime = System.currentTimeMillis();
        boolean flag = defaultVal;
        IModuleSceneAdService instance = ServiceLocator.getService(IModuleSceneAdService.class);
        Application application = instance.getApplication();
        String phone = "";
        if (application != null) {
            phone = NetJsonUtil.getUserTag(application);
        }
        if (TextUtils.isEmpty(phone)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        char c = phone.charAt(phone.length() - 1);
        int value = c;
        // char values are never negative, so value % 2 is always 0 or 1, and this test is true
        // exactly for even codes.
        if (value % 2 != 1) {
            flag = !defaultVal;
        }
        AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + c
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * 获取首次安装时间
     */
    public static long getFirstInstallTime(Context context) {
        // Caches only a positive time, which PackageInfo reports in milliseconds since the epoch;
        // when the lookup throws NameNotFoundException, 0 is returned and stored, so the next call
        // tries again.
        long startTime = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long cached = firstInstallTime;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }

        long tempTime = 0L;

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            tempTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        firstInstallTime = tempTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempTime;
    }

    /**
     * Reads a secure integer setting with a default of 0 and reports any non-zero value as true,
     * so a missing setting reads as false; nothing is cached.
     */
    public static boolean isSecureSettingOn(Context context) {
        long startTime = System.currentTimeMillis();
        ContentResolver contentType = context.getContentResolver();
        boolean enabled = Settings.Secure.getInt(contentType, StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Same read and rule as isSecureSettingOn, with its own decoded setting name.
     */
    public static boolean isSecureSettingEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        ContentResolver contentType = context.getContentResolver();
        boolean enabled = Settings.Secure.getInt(contentType, StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 获取当前坐标
     */
    public static double[] getLocationCoordinates(Context context) {
        // Returns the cached pair if there is one. On API 23 and later it returns null unless at
        // least one of the two checked permissions is granted, while below 23 no runtime check is
        // made. It then requires isLocationEnabled and picks, among the last known fixes of all
        // enabled providers, the one with the smallest accuracy radius. Only a fix that was found
        // is cached, so null results are retried.
        long startTime = System.currentTimeMillis();
        if (locationCoordinates != null) {
            double[] cached = locationCoordinates;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001317365L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }

        if (!isLocationEnabled(context)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        LocationManager locationService = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location location = null;
        List<String> locationProviders = locationService.getProviders(true);
        // Providers without a last known fix are skipped, so one that has never produced a fix
        // does not stop the search.
        for (String provider : locationProviders) {
            Location temp = locationService.getLastKnownLocation(provider);
            if (temp == null) {
                continue;
            }
            if (location == null) {
                location = temp;
            } else {
                // The strict comparison keeps the earlier provider on a tie; with fixes of 30 m
                // and 12 m accuracy, the 12 m fix wins.
                if (temp.getAccuracy() < location.getAccuracy()) {
                    location = temp;
                }
            }
        }

        if (location != null) {
            // Longitude comes first and latitude second, so index 0 must be read as longitude;
            // this array also becomes the cached value.
            double[] coordinates = locationCoordinates = new double[]{location.getLongitude(), location.getLatitude()};
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return coordinates;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * True when either of two decoded providers is enabled; the context must be non-null, and a
     * null LocationManager throws to the caller.
     */
    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager locationService = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean providerEnabled = locationService.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean otherProviderEnabled = locationService.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = providerEnabled || otherProviderEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }
}
