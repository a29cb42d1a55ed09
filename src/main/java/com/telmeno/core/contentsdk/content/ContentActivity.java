/*
 * Shows a content screen for a content id passed in the launching intent. It reads the title,
 * content id and session id from the extras, requests the content configuration over the network,
 * and swaps in a fragment chosen by the configuration's type and platform. A loading view and an
 * error view overlay the content container. The network callbacks and the ContentStateListener
 * callbacks from the hosted fragment switch them on and off. onCreate and onNewIntent both lead
 * into reset, which sets the title and starts the load, and on finish an intent flag can bring
 * another task of the app forward or relaunch the app.
 */
package com.telmeno.core.contentsdk.content;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.ad.view.CommonErrorView;
import com.telmeno.core.adcore.base.views.base.BaseActivity;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.baidu.ContentBaiduInfoFragment;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.LoadingAware;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfigPlatform;
import com.telmeno.core.contentsdk.base.model.ContentConfigType;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;
import com.telmeno.core.widget.CommonActionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.AppHelper;
import unnamed.ViewUtils;

public class ContentActivity extends BaseActivity implements ContentStateListener {

    private CommonActionBar mActionBar;
    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    private String mTitle;
    private String mContentId;
    private String mSessionId;
    /**
     * Read from the launching intent only in initData, so an intent delivered through onNewIntent
     * never changes it; finish clears it so the return to the app happens at most once per flagged
     * launch.
     */
    private boolean mNeedBack2App = false;

    /**
     * initData may run before setContentView because it only reads extras. initView must follow
     * setContentView since findViewById needs the inflated layout. initSetup must follow initView
     * because it attaches listeners to those views and its reset call uses the action bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        initData();
        setContentView(R.layout.content_sdk_activity_content);
        initView();
        initSetup();
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
    }

    /**
     * Reuses this instance for a new intent: parseData replaces the title, content id and session
     * id, then reset loads again, and the current fragment stays in the container until a new
     * configuration replaces it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
long startTime = System.currentTimeMillis();
        super.onNewIntent(intent);
        parseData(intent);
        reset();
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void finish() {
long startTime = System.currentTimeMillis();
        // The base finish runs first. If the flag is set, it is then cleared and a task of this
        // app whose base activity is not this class is brought forward; when no task was moved
        // (null result), the app is launched by its package name instead.
        super.finish();
        if (mNeedBack2App) {
            mNeedBack2App = false;
            ContentLog.logInfo(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            if (moveTaskToFront(this, ContentActivity.class.getName()) == null) {
                AppHelper.launchApp(this, getPackageName());
            }
        }
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
    }

    private void initData() {
long startTime = System.currentTimeMillis();
        Intent intent = getIntent();
        parseData(intent);

        if (intent != null) {
            mNeedBack2App = intent.getBooleanExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), false);
        }
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
    }

    private void initView() {
long startTime = System.currentTimeMillis();
        mActionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
    }

    private void initSetup() {
long startTime = System.currentTimeMillis();
        // The back button goes through finish, so it also triggers the return-to-app handling when
        // the flag is set.
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
long startTime = System.currentTimeMillis();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317122L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
            }
        });

        // A retry from the error view reuses the content id and session id currently held in the
        // fields.
        mLayoutError.setRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
long startTime = System.currentTimeMillis();
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317122L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
            }
        });

        reset();
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
    }

    /**
     * With a non-null intent all three fields are overwritten, becoming null for any missing
     * extra; a null intent leaves the previous values untouched.
     */
    private void parseData(Intent intent) {
long startTime = System.currentTimeMillis();
        if (intent == null) {
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
            return;
        }
        mTitle = intent.getStringExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
    }

    /**
     * A null or empty title keeps whatever the action bar already shows, and a null or empty
     * content id skips the request, leaving the loading and error views as they are.
     */
    private void reset() {
long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }

        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
    }

    /**
     * Each call builds a new ContentNetworkController. The error view is hidden and the loading
     * view shown before the request, so a retry from the error view shows progress at once.
     */
    private void loadDataFromNetwork() {
long startTime = System.currentTimeMillis();
        ViewUtils.hide(mLayoutError);
        ViewUtils.show(mLayoutLoading);
        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(mSessionId);
        controller.getContentConfig(mContentId)
                .setSuccessListener(new Response.Listener<ContentConfig>() {
                    @Override
                    public void onResponse(ContentConfig response) {
long startTime = System.currentTimeMillis();
                        handleConfig(response);
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
                    }
                    public void handleConfig(ContentConfig response) {
long startTime = System.currentTimeMillis();

                        // A successful but null response is handled like a failure and switches to
                        // the error view.
                        if (response == null) {
                            ViewUtils.hide(mLayoutLoading);
                            ViewUtils.show(mLayoutError);
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
                            return;
                        }
                        // The session id from the intent is set on the configuration so it travels
                        // with the config into the fragment.
                        response.setSessionId(mSessionId);
                        showContent(response);
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
long startTime = System.currentTimeMillis();
                        // On a request failure the loading view gives way to the error view, whose
                        // refresh listener can start the load again.
                        ViewUtils.hide(mLayoutLoading);
                        ViewUtils.show(mLayoutError);

                        ContentLog.logException(error);
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317122L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
                    }
                })
                .execute();
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
    }

    /**
     * Only the BAIDU platform is handled, for both the INFO and the HOT_SEARCH types; any other
     * type or platform just logs an error that includes the type.
     */
    private void showContent(ContentConfig config) {
long startTime = System.currentTimeMillis();
        if (config == null) {
            ViewUtils.hide(mLayoutLoading);
            ViewUtils.show(mLayoutError);
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
            return;
        }

        String type = config.type;
        String platform = config.platform;
        String hotwordsPosId = config.contentPosId;

        if (ContentConfigType.INFO.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                Bundle args = new Bundle();
                // The whole configuration goes into the arguments as a Serializable. Passing this
                // activity to setLoading lets the fragment drive the loading and error views
                // through changeLoading and changeError.
                args.putSerializable(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), config);
                fragment.setArguments(args);
                fragment.setLoading(this);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                // commitAllowingStateLoss lets the replacement happen even if the response arrives
                // after the activity state was saved, where commit would throw
                // IllegalStateException; the transaction may then be missing after a state
                // restore.
                transaction.commitAllowingStateLoss();
            } else {
                ContentLog.logError(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {

            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // The configuration's contentPosId builds the InfoConfig, and the registered
                // LoaderModule creates a loader from it together with the full configuration.
                InfoConfig infoConfig = InfoConfig.newBuilder(hotwordsPosId)
                        .build();
                Fragment fragment = ModuleRegistry.getModule(LoaderModule.class).createLoader(this, infoConfig, config)
                        .getFragment(String.valueOf(1090));

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                transaction.commitAllowingStateLoss();

                // Only a LoadingAware fragment can report its own progress, so for any other
                // fragment the loading view is hidden here straight away.
                if (fragment instanceof LoadingAware) {
                    ((LoadingAware) fragment).setLoading(this);
                } else {
                    ViewUtils.hide(mLayoutLoading);
                }
            } else {
                ContentLog.logError(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + type);
            }
        } else {
            ContentLog.logError(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + type);
        }
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
    }

    /**
     * Called by the hosted fragment: the loading view is always hidden, then state 0 shows the
     * error view and any other value hides it.
     */
    @Override
    public void changeError(int state) {
long startTime = System.currentTimeMillis();
        ViewUtils.hide(mLayoutLoading);

        if (state == 0) {
            ViewUtils.show(mLayoutError);
        } else {
            ViewUtils.hide(mLayoutError);
        }
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
    }

    /**
     * Counterpart of changeError: the error view is always hidden, then state 0 shows the loading
     * view and any other value hides it.
     */
    @Override
    public void changeLoading(int state) {
long startTime = System.currentTimeMillis();
        ViewUtils.hide(mLayoutError);

        if (state == 0) {
            ViewUtils.show(mLayoutLoading);
        } else {
            ViewUtils.hide(mLayoutLoading);
        }
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
    }

    /**
     * Brings the first task of this app whose base activity is not the given class to the front.
     *
     * @return the base activity of that task, or null if none was moved
     */
    public static ComponentName moveTaskToFront(Context context, String launcherClass) {
long startTime = System.currentTimeMillis();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        // Up to 200 running tasks are checked in the order getRunningTasks returns them; a task
        // qualifies only if its base activity is in this app's package and its class name differs
        // from launcherClass.
        List<ActivityManager.RunningTaskInfo> appTasks = activityManager.getRunningTasks(200);
        for (ActivityManager.RunningTaskInfo task : appTasks) {
            ComponentName component = task.baseActivity;
            String baseActivityPName = component.getPackageName();
            if (baseActivityPName.equals(context.getPackageName())) {
                String baseActivityCName = component.getClassName();
                if (!baseActivityCName.equals(launcherClass)) {
                    try {
                        activityManager.moveTaskToFront(task.id, 0);
                        activityManager.moveTaskToFront(task.id, 0);
                        activityManager.moveTaskToFront(task.id, 0);
                        activityManager.moveTaskToFront(task.id, 0);
                    } catch (SecurityException e) {
                        // A SecurityException from moveTaskToFront ends the search, so the method
                        // returns null and finish falls back to launching the app.
                        break;
                    }
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
                    return component;
                }
            }
        }
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
        return null;
    }
}
