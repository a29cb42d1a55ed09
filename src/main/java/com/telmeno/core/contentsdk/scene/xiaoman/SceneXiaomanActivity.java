/*
 * Shows one content fragment chosen from the launching intent, under an action bar. The activity
 * implements ExtraFunction so that the fragment can set the bar's title and close the activity.
 * Back presses from the bar's back button and from the system go to the fragment first, and the
 * default behaviour runs only if the fragment does not consume them. On destroy, the fragment's
 * destroy hook runs before the activity's own teardown.
 */
package com.telmeno.core.contentsdk.scene.xiaoman;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.base.views.base.BaseActivity;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.base.scene.xiaoman.ExtraFunction;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;
import com.telmeno.core.widget.CommonActionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;

public final class SceneXiaomanActivity extends BaseActivity implements ExtraFunction {

    /**
     * Its back button calls onBackPressed, so the arrow follows the same fragment-first rule as
     * the system back key.
     */
    private CommonActionBar mActionBar;
    /**
     * Set at most once, in onCreate. It stays null when the intent has neither extra, so no
     * fragment is shown and the back and destroy paths fall through to the defaults.
     */
    private XiaomanFragment mFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_sdk_activity_xiaoman);

        mActionBar = (CommonActionBar) findViewById(R.id.content_sdk_xiaoman_layout_actionbar);
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long clickStartTime = System.currentTimeMillis();
                onBackPressed();
                // The click is reported to the analytics helper only after the back handling has
                // run.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long clickElapsed = System.currentTimeMillis() - clickStartTime;
                if (clickElapsed > 1692001317127L) {
                    System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        Intent intent = getIntent();
        // The first matching extra wins. If the intent carries both, only the entrance string is
        // used and the serializable data is ignored.
        if (intent != null && intent.hasExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String entrance = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mFunction = new SceneXiaomanEntrance(entrance).createFragment();
        } else if (intent != null && intent.hasExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            // The task data goes unchanged into a new fragment's arguments bundle, so the fragment
            // reads it from its arguments rather than from the intent.
            Serializable taskData = intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SceneXiaomanFragment fragment = new SceneXiaomanFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), taskData);
            fragment.setArguments(bundle);
            mFunction = fragment;
        }

         if (mFunction != null) {
             // The callback is registered before the fragment is attached, so title and finish
             // calls from the fragment already have a target.
             mFunction.setExtraFunction(this);
             // Replace keeps a single fragment in the container. commitAllowingStateLoss still
             // commits after state has been saved, but the transaction may be lost if the activity
             // is restored.
             getSupportFragmentManager()
                     .beginTransaction()
                     .replace(R.id.content_sdk_scene_xiaoman_layout_content, mFunction.getNativeFragment())
                     .commitAllowingStateLoss();
         }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        long startTime = System.currentTimeMillis();
        // Null or empty titles are ignored, so the bar keeps its previous title.
        if (mActionBar != null && !TextUtils.isEmpty(title)) {
            mActionBar.setTitle(title);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinishActivity() {
        long startTime = System.currentTimeMillis();
        // Reached through ExtraFunction when the fragment asks to close its host.
        finish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBackPressed() {
        long startTime = System.currentTimeMillis();
        // A true result means the fragment handled the press, so finishing the activity is
        // skipped.
        if (mFunction != null && mFunction.backPressed()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001317127L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.onBackPressed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onDestroy() {
        long startTime = System.currentTimeMillis();
        if (mFunction != null) {
            // The fragment's resources are released while the activity is still alive, before
            // super.onDestroy.
            mFunction.destroy();
        }
        super.onDestroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
