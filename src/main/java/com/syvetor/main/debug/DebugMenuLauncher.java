/*
 * Opens a short debug panel after requesting a runtime permission through PermissionUtils. When
 * granted, it shows the info section from DebugInfoPanel plus one entry whose lambda calls
 * DebugPanelLauncher.requestAndShow, which runs its own permission flow and opens a second panel.
 * Denial handling matches DebugFullMenuLauncher: a toast, and a flag set to false on permanent
 * denial.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {

    public static void showDebugMenu(final Activity activity) {
        // grantAgain makes the rationale step ask for the permission again.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((transActivity, shouldRequest) -> grantAgain(transActivity, shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel info = DebugInfoPanel.createDebugModel(activity);
                        // This entry carries no rows; the lambda passed with it calls openPanel,
                        // which starts a new permission request before the second panel appears.
                        DebugModel panel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), ()->openPanel(activity));
                        DebugToolsLauncher.create(AppContext.getContext())
                                .addModel(info)
                                .addModel(panel)
                                .show();
                    }

                    private void openPanel(Activity activity) {
                        DebugPanelLauncher.requestAndShow(activity);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Only a permanent denial writes the flag false; any denial shows the
                        // toast.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppContext.saveFlag(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    // After the rationale has been shown, always ask for the permission again.
    private static void grantAgain(UtilsTransActivity transActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}
