package com.telmeno.core.support.functions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.syvetor.drama.R;
import com.telmeno.core.adcore.core.AdSourceFactory;

/** Pages of the privacy settings screen. */
public final class a {

    private a() {
    }

    /** Feedback: shares a message prefilled with the app and device facts through an app the user picks. */
    public static void h(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.support_feedback_text,
                activity.getPackageName(), Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.RELEASE));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.setting_feedback)));
    }

    /** Privacy policy: the app's own privacy page (DramaConstants.navigateToDramaDetail). */
    public static void i(Activity activity) {
        openAppPage("navigateToDramaDetail");
    }

    /** User agreement: the app's own agreement page (DramaConstants.navigateToDramaList). */
    public static void j(Activity activity) {
        openAppPage("navigateToDramaList");
    }

    // The SDK reaches the app's page openers by name, so it builds without the app's constants.
    private static void openAppPage(String method) {
        try {
            Class<?> constants = Class.forName("com.syvetor.drama.constant.DramaConstants");
            Object instance = constants.getField("INSTANCE").get(null);
            constants.getMethod(method).invoke(instance);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /** Permissions: the system's page of this app's permissions. */
    public static void k(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Third-party SDK list: the ad networks built into the app. */
    public static void l(Activity activity) {
        StringBuilder names = new StringBuilder();
        for (String name : AdSourceFactory.getInstance().getSourceNames()) {
            names.append(name).append('\n');
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.setting_sdk_list)
                .setMessage(names.toString().trim())
                .setPositiveButton(R.string.debug_tools_ok, null)
                .show();
    }

    /** Personal data: the identifiers the app keeps about this device. */
    public static void n(Activity activity) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.setting_user_data)
                .setMessage(activity.getString(R.string.support_user_data_text, String.valueOf(androidId),
                        Build.MANUFACTURER + " " + Build.MODEL))
                .setPositiveButton(R.string.debug_tools_ok, null)
                .show();
    }
}
