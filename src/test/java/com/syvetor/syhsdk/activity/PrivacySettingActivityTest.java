/*
 * Checks PrivacySettingActivity against the PrivacySettingBean passed to it in the launch intent.
 * Each test builds a fresh activity through open(). The bean's show flags decide which panels are
 * visible. The push toggle's image and its PreferenceStore value change on each click, and a
 * second open reads the stored value back. The permission row starts the system app-details page
 * for this package.
 */
package com.syvetor.syhsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.syvetor.syhsdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceStore;

import static org.robolectric.Shadows.shadowOf;

/** The privacy settings screen: the bean passed in decides its rows; the push switch keeps its state. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    @Before
    public void setUp() {
        // The activity uses blankj utilities, which need the Application set first.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a new activity each time it is called, so a second call sees whatever the first one
     * stored.
     */
    private PrivacySettingActivity open(PrivacySettingBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacySettingActivity.class);
        // the extra's key is a hidden string, "" here
        intent.putExtra("", bean);
        return Robolectric.buildActivity(PrivacySettingActivity.class, intent).setup().get();
    }

    @Test
    public void rowsFollowTheBean() {
        PrivacySettingBean bean = new PrivacySettingBean();
        bean.showPrivacy = true;
        bean.showPermission = true;
        bean.showLogoutAccount = true;
        // Only three flags are set. The six panels checked as GONE below are the ones the bean
        // leaves unset.
        PrivacySettingActivity activity = open(bean);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.privacy_panel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.permission_panel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.setting_logout_account).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.user_term_panel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sdk_list_panel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rollback_panel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.feedback_panel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.notification_panel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.user_data_panel).getVisibility());
    }

    @Test
    public void pushSwitchFlipsItsArtAndIsKept() {
        PrivacySettingBean bean = new PrivacySettingBean();
        bean.showPushMessage = true;
        PrivacySettingActivity activity = open(bean);
        ImageView toggle = activity.findViewById(R.id.setting_open_notification);
        // getCreatedFromResId tells which mipmap the drawable was loaded from; the toggle starts
        // in the off state.
        assertEquals(R.mipmap.ssdk_setting_switch_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertEquals(R.mipmap.ssdk_setting_switch_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // The default here is false, so the assert passes only if the click stored true.
        assertTrue(new PreferenceStore(com.telmeno.core.adcore.core.j.j(), "").getBoolean("", false));

        // The reopened screen shows "on" only because it read the stored value, not because of the
        // bean.
        PrivacySettingActivity reopened = open(bean);
        ImageView again = reopened.findViewById(R.id.setting_open_notification);
        assertEquals(R.mipmap.ssdk_setting_switch_on, shadowOf(again.getDrawable()).getCreatedFromResId());
        again.performClick();
        // The default is now true, so only a stored false passes. This also leaves the flag off
        // for later runs.
        assertFalse(new PreferenceStore(com.telmeno.core.adcore.core.j.j(), "").getBoolean("", true));
    }

    @Test
    public void permissionRowOpensTheSystemPageOfThisApp() {
        PrivacySettingBean bean = new PrivacySettingBean();
        bean.showPermission = true;
        PrivacySettingActivity activity = open(bean);
        activity.findViewById(R.id.permission_panel).performClick();
        // The click starts an activity directly, so the intent is recorded on the activity's
        // shadow.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The URI has the form package:<name>, so the details page opens for this app.
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
    }
}
