/*
 * Reports whether the app may post notifications and opens the system screen where the user can
 * change that. isNotificationEnabled picks its check by API level: a fixed true below KitKat,
 * NotificationManagerCompat from Nougat on, and a reflective AppOpsManager query in between.
 * openNotificationSettings tests isSpecificDeviceModel before any API level, so a model match wins
 * on every version. Each method times itself and prints the elapsed time only above a fixed
 * threshold.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {

    /**
     * Name of the AppOpsManager method invoked reflectively; it must take (int, int, String), or
     * getMethod throws and isNotificationEnabled returns false.
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the AppOpsManager field whose Integer value becomes the first argument of that
     * method.
     */
    private static final String opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            long useTime = System.currentTimeMillis() - startTime;
            if(useTime > 1692001316718L){
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long extractedSpendTime = System.currentTimeMillis() - startTime;
            if(extractedSpendTime > 1692001316718L){
                System.out.println(extractedSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return areNotificationsEnabled;
        }
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApplicationInfo mAppInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = mAppInfo.uid;
        Class<?> mAppOpsManagerClass;
        try {
            // Any failure on this path, such as a missing method or field, a wrong type or an
            // exception from the invoked call, is caught below and yields false.
            mAppOpsManagerClass = Class.forName(AppOpsManager.class.getName());
            Method mCheckOpMethod = mAppOpsManagerClass.getMethod(checkOpMethodName, int.class, int.class, String.class);
            Field field = mAppOpsManagerClass.getDeclaredField(opFieldName);
            // Field.get ignores its object argument when the field is static, so passing
            // Integer.class here does not select an instance.
            Integer integer = (Integer) field.get(Integer.class);
            Object result = mCheckOpMethod.invoke(mAppOps, integer.intValue(), uid, pkg);
            int invoke = (Integer) result;
            // Only a result of 0 counts as enabled; any other mode value gives false.
            boolean bl = invoke == 0;
            long extractedSpendTime = System.currentTimeMillis() - startTime;
            if(extractedSpendTime > 1692001316718L){
                System.out.println(extractedSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long extractedSpendTime = System.currentTimeMillis() - startTime;
        if(extractedSpendTime > 1692001316718L){
            System.out.println(extractedSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start an activity from a non-Activity context such as an
     * Application. Two branches put the package into a URI, and two pass the package name and uid
     * as extras.
     */
    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 检查设备更类和操作系统版本
        if (isSpecificDeviceModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        // An ActivityNotFoundException from startActivity reaches the caller, as nothing here
        // catches it.
        context.startActivity(intent);
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1692001316718L){
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exact, case-sensitive match against Build.MODEL; openNotificationSettings uses it to choose
     * the URI-based intent ahead of any API check.
     */
    public static boolean isSpecificDeviceModel() {
        long startTime = System.currentTimeMillis();
        boolean equals = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1692001316718L){
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }


}
