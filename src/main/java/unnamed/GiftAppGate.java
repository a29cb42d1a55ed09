package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Application controller for gift functionality
 */
public class GiftAppGate {

    public static final String targetPackage = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String secondaryPackage = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    // 屏蔽的渠道
    private static final List<String> blockedPackages = new ArrayList<>();

    static {
        blockedPackages.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));

        blockedPackages.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));

        blockedPackages.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));

        blockedPackages.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));

        blockedPackages.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));

        blockedPackages.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));

        blockedPackages.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));

        blockedPackages.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));

        blockedPackages.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));

        blockedPackages.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));

        blockedPackages.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));

        blockedPackages.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
    }

    /**
     * Check if current app is target app
     */
    public static boolean isTargetApp(Context context) {
        String channel = ChannelHelper.getChannel(context);
        return channel.equals(targetPackage);
    }

    /**
     * Check if current app is secondary app
     */
    public static boolean isSecondaryApp(Context context) {
        String channel = ChannelHelper.getChannel(context);
        return secondaryPackage.equals(channel);
    }

    /**
     * Check if app is in block list
     */
    public static boolean isInBlockList(Context context) {
        String channel = ChannelHelper.getChannel(context);

        if (blockedPackages.contains(channel)) {
            return true;
        }

        if (isSystemUiApp(context)) {
            return true;
        }

        if (isLauncherApp(context)) {
            return true;
        }

        if (isSettingsApp(context)) {
            return true;
        }

        if (isBrowserApp(context)) {
            return true;
        }

        if (isInstallerApp(context)) {
            return true;
        }

        return false;
    }

    public static boolean isSystemUiApp(Context context) {
        String channel = ChannelHelper.getChannel(context);

        if (channel.equals(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ))) {
            LogUtils.log(
                StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                ),
                StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                ) + channel
            );
            return true;
        }

        return false;
    }

    public static boolean isLauncherApp(Context context) {
        String channel = ChannelHelper.getChannel(context);

        if (channel.equals(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ))) {
            LogUtils.log(
                StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                ),
                StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                ) + channel
            );
            return true;
        }

        return false;
    }

    public static boolean isSettingsApp(Context context) {
        String channel = ChannelHelper.getChannel(context);

        if (channel.equals(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ))) {
            LogUtils.log(
                StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                ),
                StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                ) + channel
            );
            return true;
        }

        return false;
    }

    public static boolean isInstallerApp(Context context) {
        String channel = ChannelHelper.getChannel(context);

        if (channel.equals(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ))) {
            LogUtils.log(
                StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                ),
                StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                ) + channel
            );
            return true;
        }

        return false;
    }

    /** Same as {@link #isBrowserApp}. */
    public static boolean checkBrowser(Context context) {
        return isBrowserApp(context);
    }

    /** A theme build is the launcher build ({@link #isLauncherApp}). */
    public static boolean checkTheme(Context context) {
        return isLauncherApp(context);
    }

    public static boolean isBrowserApp(Context context) {
        String channel = ChannelHelper.getChannel(context);

        if (channel.equals(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) ||
            channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ))) {
            LogUtils.log(
                StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                ),
                StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                ) + channel
            );
            return true;
        }

        return false;
    }

    /**
     * 获取平台对应的值
     */
    public static String getPlatformValue(Context context) {
        String platform = RemoteConfigKeys.CONFIG_UC_P;
        if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        }
    }

    /**
     * 获取平台对应的标签
     */
    public static String getPlatformLabel() {
        String platform = RemoteConfigKeys.CONFIG_UC_P;
        if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        }
    }

    /**
     * 判断是否可以显示礼物
     */
    public static boolean canShowGift(Context context) {
        boolean loggedIn = UserManager.getInstance().isLoggedIn();

        LogUtils.log(
            StringDecoder.decode(
            new byte[]{},
            new byte[]{}
            ),
            StringDecoder.decode(
            new byte[]{},
            new byte[]{}
            ) + isPlatformSupported() + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
            ) + loggedIn + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
            ) + isLauncherApp(context) + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
            ) + isVendorDevice()
        );

        return isPlatformSupported() && loggedIn && isLauncherApp(context) && isVendorDevice();
    }

    /**
     * 检查平台是否支持
     */
    public static boolean isPlatformSupported() {
        String platform = RemoteConfigKeys.CONFIG_UC_P;
        if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return true;
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return true;
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return true;
        } else if (StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(platform)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查是否是厂商设备
     */
    public static boolean isVendorDevice() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(Build.MANUFACTURER);
    }

    /**
     * 获取允许访问的包列表
     */
    public static List<String> getAllowedPackages() {
        List<String> packages = new ArrayList<>();
        Context context = AppContext.getContext();
        packages.add(getPlatformValue(context));
        packages.add(targetPackage);
        return packages;
    }
    /** Whether the device activation attributed this install to an ad channel (not a natural one). */
    public static boolean hasBoundAdQid(Context context) {
        com.telmeno.core.deviceActivate.DeviceActivateBean bean = getAttributionData();
        return bean != null && !bean.isNatureChannel;
    }

    /** The app store the install came from (the platform's value). */
    public static String getAppStoreChannel() {
        return getPlatformValue(AppContext.getContext());
    }

    /** The device activation's attribution answer; null until the device was activated. */
    public static com.telmeno.core.deviceActivate.DeviceActivateBean getAttributionData() {
        return com.telmeno.core.deviceActivate.DeviceActivateManager.getInstance().getActivateBean();
    }
}
