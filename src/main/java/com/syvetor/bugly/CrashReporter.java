/*
 * Configures and starts Bugly crash reporting, and offers helpers for the version name, the
 * current process name, and manual or test crash reports. init reads the process name from a file
 * path built around the pid and enables uploading only in the main process. It tags reports with
 * the caller's device, channel and version data, and reads the Bugly app id from manifest
 * meta-data. Crash-time extras come from an ExtraInfoProvider supplied by the caller.
 */
package com.syvetor.bugly;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReporter {



    public static void init(Context context, String channelName, String huawei_image,
                            String andMode, String andVers, String applicationId, boolean isDebug,
                            ExtraInfoProvider extraInfoProvide) {

        try{
            String packageName = context.getPackageName();
            // Null when the process file cannot be read; the upload rule below then treats this
            // process as the main one.
            String processName = getProcessName(android.os.Process.myPid());

            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);

            // Uploads from a process named exactly like the package, e.g. "app.pkg" yes, but
            // "app.pkg:remote" no.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(huawei_image);
            strategy.setDeviceModel(andMode);
            strategy.setAppChannel(channelName);
            // The version string formats andVers, then applicationId, into a decoded pattern.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), andVers, applicationId));
            strategy.setAppPackageName(packageName);

            // crash回调
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType,
                                                                           String errorType,
                                                                           String errorMessage,
                                                                           String errorStack) {

                    // Bugly calls this while handling a crash and attaches the returned map to the
                    // report; synchronized serializes concurrent crash callbacks on this callback
                    // object.
                    return extraInfoProvide.buildExtraInfo(crashType, errorType, errorMessage,
                            errorStack);
                }
            });

            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);

            // If the manifest has no meta-data, metaData is null; the resulting exception lands in
            // the catch below and initCrashReport is skipped.
            String bugly_appid = info.metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));


            CrashReport.initCrashReport(context, bugly_appid, isDebug, strategy);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns versionName, null when package info is null, or an empty string when the package is
     * not found.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
            return pinfo == null ? null : pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The path is two decoded pieces joined around the pid; only the first line is read,
            // and it is trimmed when non-empty.
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Runs on every path, including after the return above, so the reader is always closed
            // once opened.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when opening or reading failed.
        return null;
    }

    public static void postException(Throwable e) {
        CrashReport.postCatchedException(e);
    }

    public static void testJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void testAnrCrash() {
        CrashReport.testANRCrash();
    }

    public static void testNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * Implemented by the caller to supply key/value extras for a crash report; its parameters
     * mirror the Bugly crash callback.
     */
    public interface ExtraInfoProvider {
        Map<String, String> buildExtraInfo(int crashType,
                                           String errorType,
                                           String errorMessage,
                                           String errorStack);
    }
}
