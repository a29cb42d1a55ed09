/*
 * Shows a privacy settings screen in which flags from a serializable intent extra show or hide
 * each row, and two switches use the same on/off icon pair. onCreate loads the saved push switch
 * and the user manager's news switch, then reads the extra, finds the views and applies
 * visibility. Row taps open other screens through helper calls. The push switch flips and is saved
 * at once, while the news switch changes only after the user confirms a dialog, which saves it,
 * closes the screen and calls triggerRebirth.
 */
package com.syvetor.syhsdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.basis.base.dialog.CommonConfirmDialog;
import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.syhsdk.R;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.j;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.support.functions.a;
import com.telmeno.core.support.functions.setting.SettingBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.PreferenceStore;
import unnamed.StatusBarUtil2;

/**
 * 隐私设置
 */
public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mNotificationPanel;
    private RelativeLayout mPrivacyPanel;
    private RelativeLayout mUserTermPanel;
    private RelativeLayout mSdkListPanel;
    private RelativeLayout mPermissionPanel;
    private RelativeLayout mRollbackPanel;
    private RelativeLayout mFeedbackPanel;
    private TextView mSettingLogoutAccount;
    private ImageView mSettingBack;
    private ImageView mOpenNotification;
    /**
     * Push switch state, loaded from the preference store in onCreate and written back on each
     * toggle.
     */
    private boolean mOpenSwitch;
    /**
     * Created in onCreate; the push toggle in onClick writes through it, so it must exist before
     * any tap.
     */
    private PreferenceStore mSharePrefenceUtils;
    /**
     * Index 0 is the on icon and 1 the off icon; both switch updates choose by this order.
     */
    private static int[] mDrawableId = {R.mipmap.ssdk_setting_switch_on, R.mipmap.ssdk_setting_switch_off};
    /**
     * parseIntent sets this to a new bean even without the extra, so setViews never sees null.
     */
    private SettingBean mSettingBean;
    private ImageView mSettingOpenNews;
    /**
     * News switch state, read from the user manager and flipped only after the restart dialog is
     * confirmed.
     */
    private boolean mOpenNewsSwitch;
    private RelativeLayout mUserDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil2.setLightStatusBarOff(this);
        setContentView(R.layout.weather_support_activity_setting);

        mSharePrefenceUtils = new PreferenceStore(j.j(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        mOpenSwitch = mSharePrefenceUtils.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        mOpenNewsSwitch = UserManager.getInstance().isNewsEnabled();

        // Order matters: parseIntent fills mSettingBean and initView finds the views, and setViews
        // reads both; a different order would leave those fields null when they are read.
        parseIntent();

        initView();
        setViews();
    }

    private void parseIntent() {
        PrivacySettingBean privacySettingBean = (PrivacySettingBean) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSettingBean = new SettingBean();
        // Without the extra the bean keeps its defaults, so every row's visibility follows
        // SettingBean's default flags.
        if (privacySettingBean != null) {
            mSettingBean.setShowPrivacy(privacySettingBean.showPrivacy);
            mSettingBean.setShowUserTerm(privacySettingBean.showUserTerm);
            mSettingBean.setShowSDKList(privacySettingBean.showSDKList);
            mSettingBean.setShowPermission(privacySettingBean.showPermission);
            mSettingBean.setShowRollback(privacySettingBean.showRollback);
            mSettingBean.setShowFeedback(privacySettingBean.showFeedback);
            mSettingBean.setShowLogoutAccount(privacySettingBean.showLogoutAccount);
            mSettingBean.setShowPushMessage(privacySettingBean.showPushMessage);
            mSettingBean.setUserDataList(privacySettingBean.userDataList);
        }
    }

    private void initView() {
        mSettingBack = (ImageView) findViewById(R.id.setting_back);
        mNotificationPanel = (RelativeLayout) findViewById(R.id.notification_panel);
        mPrivacyPanel = (RelativeLayout) findViewById(R.id.privacy_panel);
        mUserTermPanel = (RelativeLayout) findViewById(R.id.user_term_panel);
        mSdkListPanel = (RelativeLayout) findViewById(R.id.sdk_list_panel);
        mPermissionPanel = (RelativeLayout) findViewById(R.id.permission_panel);
        mRollbackPanel = (RelativeLayout) findViewById(R.id.rollback_panel);
        mFeedbackPanel = (RelativeLayout) findViewById(R.id.feedback_panel);
        mSettingLogoutAccount = (TextView) findViewById(R.id.setting_logout_account);
        mOpenNotification = (ImageView) findViewById(R.id.setting_open_notification);
        mSettingOpenNews = findViewById(R.id.setting_open_news);
        mUserDataList = findViewById(R.id.user_data_panel);

        // mNotificationPanel gets no listener; only the switch icon inside it reacts to taps.
        mSettingBack.setOnClickListener(this);
        mPrivacyPanel.setOnClickListener(this);
        mUserTermPanel.setOnClickListener(this);
        mSdkListPanel.setOnClickListener(this);
        mPermissionPanel.setOnClickListener(this);
        mRollbackPanel.setOnClickListener(this);
        mFeedbackPanel.setOnClickListener(this);
        mSettingLogoutAccount.setOnClickListener(this);
        mOpenNotification.setOnClickListener(this);
        mSettingOpenNews.setOnClickListener(this);
        mUserDataList.setOnClickListener(this);
    }

    private void setViews() {
        // Each row is visible only when its flag is true and is GONE otherwise, so a hidden row
        // takes no layout space.
        mNotificationPanel.setVisibility(mSettingBean.isShowPushMessage() ? View.VISIBLE : View.GONE);
        mPrivacyPanel.setVisibility(mSettingBean.isShowPrivacy() ? View.VISIBLE : View.GONE);
        mUserTermPanel.setVisibility(mSettingBean.isShowUserTerm() ? View.VISIBLE : View.GONE);
        mSdkListPanel.setVisibility(mSettingBean.isShowSDKList() ? View.VISIBLE : View.GONE);
        mPermissionPanel.setVisibility(mSettingBean.isShowPermission() ? View.VISIBLE : View.GONE);
        mRollbackPanel.setVisibility(mSettingBean.isShowRollback() ? View.VISIBLE : View.GONE);
        mFeedbackPanel.setVisibility(mSettingBean.isShowFeedback() ? View.VISIBLE : View.GONE);
        mSettingLogoutAccount.setVisibility(mSettingBean.isShowLogoutAccount() ? View.VISIBLE : View.GONE);
        mUserDataList.setVisibility(mSettingBean.isUserDataList() ? View.VISIBLE : View.GONE);
        //推送消息开关
        if (mSettingBean.isShowPushMessage()) {
            // The push icon is drawn here only when its row is shown, while the news icon below is
            // drawn whatever the flags are.
            updateNotificationSwitch();
        }

        // 资讯开关
        updateNewsSwitch();
    }

    @Override
    public void onClick(View v) {
        // Every view shares this listener, so the branch is chosen by view id; an unknown id
        // reaches only the tracking call.
        if (v.getId() == R.id.setting_back) {
            finish();
        } else if (v.getId() == R.id.privacy_panel) {
            a.i(this);
        } else if (v.getId() == R.id.user_term_panel) {
            a.j(this);
        } else if (v.getId() == R.id.sdk_list_panel) {
            a.l(this);
        } else if (v.getId() == R.id.permission_panel) {
            a.k(this);
        } else if (v.getId() == R.id.rollback_panel) {
            j.d(this);
        } else if (v.getId() == R.id.feedback_panel) {
            a.h(this);
        } else if (v.getId() == R.id.setting_logout_account) {
            j.g(this);
        } else if (v.getId() == R.id.setting_open_notification) {
            //推送消息开关
            mOpenSwitch = !mOpenSwitch;
            updateNotificationSwitch();//更新开关图标
            // Saved right after each flip, so the stored value matches the icon; starting from
            // false, one tap stores true.
            mSharePrefenceUtils.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), mOpenSwitch);
        } else if (v.getId() == R.id.setting_open_news) {
            // The news state is not flipped here; it changes only if the dialog's B button is
            // chosen.
            showRestartDialog();
        } else if (v.getId() == R.id.user_data_panel) {
            a.n(this);
        }

        // Reached for every id, including the back button after finish() has been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 更新推送消息开关
     */
    private void updateNotificationSwitch() {
        mOpenNotification.setImageResource(mOpenSwitch ? mDrawableId[0] : mDrawableId[1]);
    }

    /**
     * 更新资讯开关
     */
    private void updateNewsSwitch() {
        mSettingOpenNews.setImageResource(mOpenNewsSwitch ? mDrawableId[0] : mDrawableId[1]);
    }

    /**
     * Button A only dismisses the dialog; button B flips and stores the news switch, finishes this
     * screen, then calls triggerRebirth with the app context.
     */
    private void showRestartDialog() {
        final CommonConfirmDialog dialog = new CommonConfirmDialog(this);
        dialog.setTitleText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setSubTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setBtnAText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setBtnBText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setOnBtnClickListener(new CommonConfirmDialog.OnBtnClickListener() {
            @Override
            public void onBtnAClick() {
                dialog.dismiss();
            }

            @Override
            public void onBtnBClick() {
                // The flipped value goes to the user manager before finish and triggerRebirth, so
                // it is stored before the rebirth call.
                mOpenNewsSwitch = !mOpenNewsSwitch;
                UserManager.getInstance().setNewsEnabled(mOpenNewsSwitch);
                finish();
                // 重启APP
                ProcessPhoenix.triggerRebirth(AppContext.getContext());
            }
        });
        dialog.show();
    }
}
