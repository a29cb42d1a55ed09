/*
 * Queues APK downloads with the system DownloadManager, installs the downloaded file when its
 * completion broadcast arrives, and launches the package when its install broadcast arrives. A
 * lazily created singleton registers two receivers in its constructor. startDownload enqueues on a
 * background thread and records the package name in shared collections keyed by download id. After
 * clearing an entry, each receiver calls unregisterIfIdle. Once nothing is pending, that call
 * tears down both receivers, empties the collections and drops the singleton, so the next
 * getInstance builds a fresh helper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.constants.DirConstants;
import com.telmeno.core.base.utils.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载协助类
 */
public class DownloadHelper {
    /**
     * Both receivers are registered together in the constructor and unregistered together in
     * unregisterReceivers.
     */
    private BroadcastReceiver installReceiver;
    private BroadcastReceiver downloadReceiver;

    private Context context;
    private DownloadManager downloadManager;
    /**
     * Package names whose download has not finished; together with pendingInstallNames this list
     * decides when the helper goes idle.
     */
    private List<String> pendingNames;          //等待下载完成的任务
    private List<String> pendingInstallNames;          //安装完成后需要打开的包名
    /**
     * Maps each DownloadManager id to the package name passed as type, so the completion receiver
     * can find which pending entry to clear.
     */
    private ConcurrentHashMap<Long, String> downloadNames;

    @SuppressLint("StaticFieldLeak")
    private static volatile DownloadHelper instance;
    /**
     * Double-checked locking on the volatile field builds at most one helper at a time; the
     * context argument is used only when a new helper is created.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    private DownloadHelper(Context context) {
        // The application context is kept rather than the caller's, so the static instance does
        // not hold on to an activity.
        this.context = context.getApplicationContext();
        this.pendingNames = Collections.synchronizedList(new ArrayList<>());
        this.pendingInstallNames = Collections.synchronizedList(new ArrayList<>());
        this.downloadNames = new ConcurrentHashMap<Long, String>();
        registerReceivers();
    }

    /**
     * 注册下载以及安装的监听器
     */
    private void registerReceivers() {
        //安装完成 开启app
        installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // The package name comes from the scheme-specific part of the data URI, and the
                // app is launched only if it was queued with pendingInstall set.
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (pendingInstallNames.contains(packageName)) {
                        AppHelper.launchApp(context, packageName);
                        pendingInstallNames.remove(packageName);
                        unregisterIfIdle();
                    }
                }
            }
        };
        IntentFilter packageInstallFilter = new IntentFilter();
        packageInstallFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packageInstallFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(installReceiver, packageInstallFilter);

        //下载完成 安装app
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The -1 default is queried like any other id; if no row matches, apk stays
                    // null and only the bookkeeping below runs.
                    long refId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(refId);
                    String apk = null;
                    Cursor cursor = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            // Above API 23 the column value is parsed as a URI and reduced to its
                            // path; on older versions it is used directly as a file path.
                            if (Build.VERSION.SDK_INT > 23) {
                                String mRealPath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                if(mRealPath != null) {
                                    apk = Uri.parse(mRealPath).getPath();
                                }
                            } else {
                                apk = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (apk != null) {
                        AppHelper.installApk(DownloadHelper.this.context, new File(apk));
                    }
                    // A download queued without a package name has no map entry, so name is null
                    // and the removal changes nothing.
                    String name = downloadNames.get(refId);
                    pendingNames.remove(name);

                    unregisterIfIdle();
                }
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * 开始下载
     *
     * @param name           app名字
     * @param url            下载地址
     * @param type           app包名
     * @param pendingInstall 安装完成后是否自动打开app
     */
    public void startDownload(final String name, final String url, final String type, final boolean pendingInstall) {
        // Each call starts its own thread, so the caller returns at once and failures show up only
        // as a toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(name, url, type, pendingInstall);
            }
        }).start();
    }

    /**
     * app下载
     *
     * @param name            app名字
     * @param url             app下载地址
     * @param type            app包名
     * @param pendingInstall  安装完成后是否自动打开app
     */
    private void enqueueDownload(String name, String url, final String type, final boolean pendingInstall) {
        // The DownloadManager is fetched on the first enqueue; the completion receiver queries
        // through the same field.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // A null name falls back to the current time in milliseconds. For example, a name of
            // 12345 gets the decoded suffix appended unless it already ends with it, so the suffix
            // is never doubled.
            String fileName = name==null?String.valueOf(System.currentTimeMillis()):name;
            if(!fileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fileName = fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            request.setDestinationInExternalPublicDir(DirConstants.DOWNLOAD_DIR, fileName);

            request.setDescription((name==null?"":name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //直接调用系统的扫描
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long id = downloadManager.enqueue(request);
            // Downloads without a package name are still enqueued but are not tracked, so they
            // never hold the receivers registered.
            if (!TextUtils.isEmpty(type)) {
                downloadNames.put(id, type);
                pendingNames.add(type);
                if(pendingInstall)
                    pendingInstallNames.add(type);
            }
        } catch (Exception e) {
            // The toast is posted to the main looper because this code runs on the worker thread
            // started by startDownload.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(context, name + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Called after each finished download and each launched install; the receivers stay registered
     * while either list still holds a name.
     */
    private void unregisterIfIdle(){
        if(pendingNames.isEmpty() && pendingInstallNames.isEmpty()) {
            unregisterReceivers();
        }
    }
    /**
     * 反注册监听器
     */
    private void unregisterReceivers() {
        context.unregisterReceiver(installReceiver);
        context.unregisterReceiver(downloadReceiver);
        pendingNames.clear();
        pendingInstallNames.clear();
        downloadNames.clear();
        // Clearing the singleton makes the next getInstance build a new helper that registers
        // fresh receivers.
        instance = null;
    }

    /**
     * Tears down the current helper if one exists; with no instance it does nothing.
     */
    public static void destroy(){
        if(instance != null){
            instance.unregisterReceivers();
        }
    }

}
