package com.syvetor.basis.componentprovider.syh.bean;

import java.io.Serializable;

/** Which rows the privacy settings screen shows; passed to it as an intent extra. */
public class PrivacySettingBean implements Serializable {
    public boolean showPrivacy;
    public boolean showUserTerm;
    public boolean showSDKList;
    public boolean showPermission;
    public boolean showRollback;
    public boolean showFeedback;
    public boolean showLogoutAccount;
    public boolean showPushMessage;
    public boolean userDataList;
}
