/*
 * Shows a permission statement and requests storage permission, plus phone-state permission on
 * devices below Android Q when the user manager requires the IMEI. The caller's callback is kept
 * in a static field by requestPermission, which then starts this activity from the application
 * context. onCreate rejects at once if a denial was saved within the last 24 hours. Otherwise it
 * starts one of two request variants through DramaStoragePermissions, which also receives the raw
 * permission result. The package-private handlers record grant statistics and end through
 * allowAndFinish or rejectAndFinish, which finish the activity and then notify the static
 * callback.
 */
package com.syvetor.drama.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.statistics.PermissionStatistics;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.drama.R;
import com.syvetor.vipgift.StringDecoder;

import permissions.dispatcher.PermissionRequest;

public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * 权限请求回调
     */
    public static DramaCheckPermissionActivity.PermissionCallback mDramaPermissionCallback;

    /**
     * The callback is stored before the activity starts so the new instance can reach it; a later
     * call replaces it.
     */
    public static void requestPermission(DramaCheckPermissionActivity.PermissionCallback callback) {
        mDramaPermissionCallback = callback;
        ActivityUtils.startActivity(new Intent(AppContext.get(), DramaCheckPermissionActivity.class));
    }

    /**
     * True only when a required permission is missing and no denial was saved in the last 24
     * hours.
     */
    public static boolean needRequestPermission(Context context) {
        return !hasPermission(context) && !hasDenied();
    }

    public static boolean hasStoragePermission() {
        // Both decoded permissions must be granted.
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean hasPermission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + hasPermission);
        return hasPermission;
    }

    public static boolean hasPermission(Context context) {
        // Without the IMEI requirement two permissions are checked, otherwise three.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recent denial rejects before any layout is set, so the callback gets onRejected
        // without a prompt.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.permission_statement);
        TextView storageView = findViewById(R.id.permission_storage);
        SpannableString ss1 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The first 5 characters are bolded, so the decoded text must be at least that long or
        // setSpan throws IndexOutOfBoundsException.
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        storageView.setText(ss1);

        TextView phoneStateView = findViewById(R.id.permission_phonestate);
        SpannableString ss2 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        phoneStateView.setText(ss2);

        // Without the IMEI requirement the phone-state line is hidden and only the narrower
        // request is made.
        if (isNotNeedImeiPermission()) {
            phoneStateView.setVisibility(View.GONE);
            DramaStoragePermissions.requestStorageNotPhoneStatePermission(this);
            PermissionStatistics.onStorageRequested();
        } else {
            DramaStoragePermissions.requestStoragePermission(this);
            PermissionStatistics.onStorageRequested();
            PermissionStatistics.onPhoneStateRequested();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this activity along so the result can be routed to the handlers below.
        DramaStoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void checkStorageNeedPermission() {
        // The full request succeeded, so both permissions are recorded as granted.
        PermissionStatistics.setStorageGranted(true);
        PermissionStatistics.setPhoneStateGranted(true);
        allowAndFinish();
    }

    void checkStorageNotPhoneStateNeedPermission() {
        PermissionStatistics.setStorageGranted(true);
        allowAndFinish();
    }

    void onStorageDenied() {
        // Saves the denial time, then records the actual grant state of each permission, since one
        // of the two may still be granted.
        saveDenied();
        PermissionStatistics.setStorageGranted(hasStoragePermission());
        PermissionStatistics.setPhoneStateGranted(hasPhoneStatePermission());
        rejectAndFinish();
    }

    void onStorageNotPhoneStateDenied() {
        saveDenied();
        // Only storage was requested here, so a denial records it as not granted.
        PermissionStatistics.setStorageGranted(false);
        rejectAndFinish();
    }

    void onStorageShowRationale(PermissionRequest request) {
        // Proceeds straight to the system prompt without showing any rationale of its own.
        request.proceed();
    }

    void onStorageNotPhoneStateShowRationale(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Unlike the denied handlers this one does not save a denial time, so the 24-hour suppression
     * does not start here.
     */
    void onStorageNeverAskAgain() {
        PermissionStatistics.setStorageGranted(hasStoragePermission());
        PermissionStatistics.setPhoneStateGranted(hasPhoneStatePermission());
        rejectAndFinish();
    }

    void onStorageNotPhoneStateNeverAskAgain() {
        PermissionStatistics.setStorageGranted(false);
        rejectAndFinish();
    }

    @Override
    public void finish() {
        // Every exit marks the permission flow finished, and the transition animation is disabled.
        PermissionStatistics.setPermissionFinished(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    private static void saveDenied() {
        CacheManager cacheManager = CacheManager.getInstance(AppContext.get());
        // The denial is stored as a wall-clock time in milliseconds.
        cacheManager.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        cacheManager.apply();
    }

    private static boolean hasDenied() {
        // Defaults to 0 when no denial was saved, so the interval is the full current time and far
        // exceeds one day.
        long preTime = CacheManager.getInstance(AppContext.get()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0l);
        long deniedInterval = System.currentTimeMillis() - preTime;//间隔时间
        // One day is 86,400,000 ms. A denial at time T checked at T plus one hour gives 3,600,000,
        // which is below that, so the result is true.
        return deniedInterval < 24 * 60 * 60 * 1000;
    }

    //仅在Android Q以下且开关打开时才需要读取手机状态权限
    private static boolean isNotNeedImeiPermission() {
        // Phone state is needed only below API 29 with the IMEI flag on. For example, API 28 with
        // the flag on gives false, while API 29 gives true whatever the flag.
        boolean isNotNeedRequestPhoneStatePermission = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && UserManager.getInstance().isImeiRequired());
        if (isNotNeedRequestPhoneStatePermission) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNotNeedRequestPhoneStatePermission;
    }

    public interface PermissionCallback {

        /**
         * 允许
         */
        void onAllowed();

        /**
         * 拒绝
         */
        void onRejected();
    }

    public void allowAndFinish() {
        // finish runs before the callback, and the static callback is not cleared afterwards.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        // finish runs before onRejected, and this same path serves every denial and
        // never-ask-again case.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }

}
