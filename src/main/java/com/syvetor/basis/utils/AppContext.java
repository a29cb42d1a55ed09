/*
 * Supplies the process-wide Application and some device queries built on it. getApplication
 * prefers the holder passed to init and falls back to the utility library's Utils.getApp() when
 * init has not run or the holder has no application yet. getContext and get are plain aliases of
 * it. The other methods use a passed Context or the Application to read settings, check installed
 * apps and connectivity, save a flag or start a package install.
 */
package com.syvetor.basis.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import unnamed.ApplicationHolder;

/**
 * The application context of the running program, set by the Application through its holder.
 */
public final class AppContext {
    /**
     * Null until init is called; a later init replaces it.
     */
    private static ApplicationHolder holder;

    private AppContext() {
    }

    public static void init(ApplicationHolder applicationHolder) {
        holder = applicationHolder;
    }

    public static Application getApplication() {
        if (holder != null && holder.getApplication() != null) {
            return holder.getApplication();
        }
        // Reached when the holder is missing or still has no application.
        return Utils.getApp();
    }

    public static Application getContext() {
        return getApplication();
    }

    public static Application get() {
        return getApplication();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        // The setting is returned as is, with no default for a null value.
        return Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isWeChatAvailable(Context context) {
        // Builds a fresh API object on every call, with a null app id, only to ask whether the app
        // is installed.
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }

    public static boolean isWechatInstalled(Context context) {
        return isWeChatAvailable(context);
    }

    public static boolean isAlipayAvailable() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // True when some installed activity resolves a VIEW intent for this URI.
        return intent.resolveActivity(getApplication().getPackageManager()) != null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network also reads as offline; isConnected is true only when the network can
        // carry data.
        return info != null && info.isConnected();
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static void saveFlag(Context context, String key, boolean value) {
        // Uses the preferences file named after the package, separate from the files used by
        // CacheManager, SessionUtils and the other stores in this package; apply returns before
        // the value reaches disk.
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void installApk(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The installer may be started from a non-activity context, so a new task is always
        // requested.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 file URIs cannot be handed to other apps, so a content URI comes from
            // the provider registered under the package name plus ".fileprovider"; a file outside
            // that provider's paths makes getUriForFile throw IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Lets the installer read the content URI for this intent only.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // Data and type are set together because setData and setType each clear the other.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
