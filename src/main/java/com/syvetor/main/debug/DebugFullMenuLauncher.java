/*
 * Opens the complete debug tools panel after a runtime permission is requested through
 * PermissionUtils. On grant, the callback collects the models built by the sibling debug builders
 * and a host item from DebugMenu2. It adds them all to one DebugToolsPanel, appends the ad
 * component's own debug model when one is supplied, and shows the panel. On denial a toast is
 * shown, and a permanent denial also sets a flag to false in AppContext. The permission screen is
 * made full screen through ScreenUtils.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.core.AdComponent;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

public class DebugFullMenuLauncher {

    public static void showFullDebugMenu(final Activity activity) {
        // The rationale hook calls grantAgain, so a user who declined earlier is asked again
        // instead of the request stopping at the rationale step.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((transActivity, shouldRequest) -> grantAgain(transActivity, shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // All five models are built inside onGranted, so each builder reads its
                        // state at the moment permission is granted.
                        DebugModel info = DebugInfoPanel.createDebugModel(activity);
                        DebugModel route = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel main = new MainDebugModelBuilder().buildDebugModel(activity);
                        DebugModel modules = new ModuleDebugModelBuilder().buildDebugModel(activity);
                        DebugModel debug2 = DebugMenu2.buildDebugModel(activity);

                        // The first model is built inline and holds only the host item from
                        // DebugMenu2; the others follow in the order added here.
                        com.telmeno.core.debugtools.DebugToolsPanel launcher =
                                DebugToolsLauncher.create(AppContext.getContext())
                                        .addModel(DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .appendItem(DebugMenu2.createHostItem(activity)))
                                        .addModel(modules)
                                        .addModel(info)
                                        .addModel(route)
                                        .addModel(main)
                                        .addModel(debug2)
                                        .addModel(DebugMenu.buildDebugModel())
                        ;
                        DebugModel componentDebugModel = AdComponent.getInstance().getDebugProvider().getDebugModel();
                        // The provider may return no model, so null is skipped rather than passed
                        // to addModel.
                        if (componentDebugModel != null) {
                            launcher.addModel(componentDebugModel);
                        }
                        launcher.show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The flag is written false only when some permission is denied forever; a
                        // plain denial just shows the toast.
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
