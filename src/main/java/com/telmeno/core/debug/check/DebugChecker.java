/*
 * Builds a list of check rows for the running app from the package manager: identity and version
 * rows, one row per requested permission and one per declared Activity. init fills the shared list
 * under the instance lock and must run before getItems or getFlaggedItems return anything; each
 * call starts over. getFlaggedItems keeps only the rows whose flag is not zero, which is how
 * faults and warnings are picked out.
 */
package com.telmeno.core.debug.check;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Checks how the app is put together on this device: package, versions, the permissions it asks for
 * (granted or not) and whether every Activity the manifest declares can be loaded.
 * Faults (an Activity class that does not load) carry {@link CheckItem#FLAG_FAULT}; warnings
 * (a permission asked for but not granted) carry {@link CheckItem#FLAG_WARNING}.
 */
public class DebugChecker {

    private static final DebugChecker INSTANCE = new DebugChecker();

    /**
     * Filled only by init and read only through copies, always under the instance lock.
     */
    private final List<CheckItem> items = new ArrayList<>();

    public static DebugChecker getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Activity activity) {
        // Clearing first means a second init replaces the rows instead of appending a second set.
        items.clear();
        PackageManager pm = activity.getPackageManager();
        String packageName = activity.getPackageName();
        items.add(new CheckItem("package", packageName, 0));
        PackageInfo info;
        try {
            // Both flags are needed so that requestedPermissions and activities are filled;
            // without them those arrays stay null and the loops below add nothing.
            info = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS | PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            // With no package info there is nothing more to check, so the list ends with the
            // package row and this fault.
            items.add(new CheckItem("package", e.toString(), CheckItem.FLAG_FAULT));
            return;
        }
        // getLongVersionCode exists only from API 28; older devices have only the int field.
        long versionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        items.add(new CheckItem("versionName", String.valueOf(info.versionName), 0));
        items.add(new CheckItem("versionCode", String.valueOf(versionCode), 0));
        ApplicationInfo app = info.applicationInfo;
        if (app != null) {
            items.add(new CheckItem("targetSdkVersion", String.valueOf(app.targetSdkVersion), 0));
            items.add(new CheckItem("debuggable", String.valueOf((app.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0), 0));
        }
        items.add(new CheckItem("sdk", String.valueOf(Build.VERSION.SDK_INT), 0));
        if (info.requestedPermissions != null) {
            for (String permission : info.requestedPermissions) {
                boolean granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                items.add(new CheckItem(permission, granted ? "granted" : "not granted",
                        granted ? 0 : CheckItem.FLAG_WARNING));
            }
        }
        if (info.activities != null) {
            ClassLoader loader = activity.getClassLoader();
            for (ActivityInfo activityInfo : info.activities) {
                boolean loads;
                try {
                    // initialize is false, so the class is only loaded and its static initialisers
                    // do not run; a LinkageError, for example NoClassDefFoundError, counts as
                    // missing just like ClassNotFoundException.
                    Class.forName(activityInfo.name, false, loader);
                    loads = true;
                } catch (ClassNotFoundException | LinkageError e) {
                    loads = false;
                }
                items.add(new CheckItem(activityInfo.name, loads ? "declared" : "declared, class missing",
                        loads ? 0 : CheckItem.FLAG_FAULT));
            }
        }
    }

    public synchronized List<CheckItem> getItems() {
        // Returns a snapshot that callers cannot change and that a later init does not alter.
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    public synchronized List<CheckItem> getFlaggedItems() {
        // A new list in the order the rows were added; it is empty before init or when every flag
        // is 0.
        List<CheckItem> flagged = new ArrayList<>();
        for (CheckItem item : items) {
            if (item.flag != 0) {
                flagged.add(item);
            }
        }
        return flagged;
    }
}
