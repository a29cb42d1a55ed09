/*
 * Asks for one runtime permission through UtilCode's PermissionUtils and, once it is granted,
 * opens a debug-tools panel with six models. Four of them are built with a method reference that
 * opens another debug screen, and two come from DebugModelFactory and DebugModelBuilder. The
 * rationale hook always asks again, the theme hook sets the request activity full screen, and a
 * denial shows a toast. The stored activity feeds every callback, and the shown panel is kept in
 * debugTool.
 */
package com.telmeno.core.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.syvetor.basis.utils.ToastUtils2;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.DebugToolsPanel;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher {
    /**
     * Used by every callback to build models and the screens they open, so it must outlive the
     * permission request.
     */
    private final Activity activity;
    /**
     * Assigned only inside onGranted; it stays null if the permission is denied or the request has
     * not finished.
     */
    private DebugToolsPanel debugTool;

    public DebugPanelLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * 此处开启UtilCode的获取权限方法
     */
    public void requestPermissionAndShow() {
        long currentTimeMillis = System.currentTimeMillis();
        // The chained calls only configure the request; request() at the end starts it, and the
        // outcome arrives through the callback.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> requestAgain(activity1, shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Models are built with the activity, but the launcher itself is created
                        // with AdContextProvider's context.
                        long currentTimeMillis = System.currentTimeMillis();
                        // 创建调试模块
                        DebugModel panelTopicDebugModel = DebugModelFactory.createDebugModel(activity);
                        DebugModel logDebugModel = DebugModelBuilder.createDebugModel(activity);

                        // 显示调试工具
                        debugTool = DebugToolsLauncher.create(AdContextProvider.getContext())
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), this::showLogSettings))
                                .addModel(panelTopicDebugModel)
                                .addModel(logDebugModel)
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), this::showDebugPanel))
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), this::showDebugPanelBuilder))
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), this::showAdSourcePanel))
                                ;
                        // 启动调试工具
                        debugTool.show();
                        long cost = System.currentTimeMillis() - currentTimeMillis;
                        if (cost > 1692001316761L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Each helper builds a new screen object per call, so repeated use never
                    // reuses earlier panel state.
                    private void showLogSettings() {
                        long currentTimeMillis = System.currentTimeMillis();
                        new DebugLogSettings(activity).showDebugPanel();
                        long cost = System.currentTimeMillis() - currentTimeMillis;
                        if (cost > 1692001316761L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void showDebugPanel() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Calls show2 on the panel; the other helpers use showDebugPanel on their
                        // own classes.
                        new DebugPanel(activity).show2();
                        long cost = System.currentTimeMillis() - currentTimeMillis;
                        if (cost > 1692001316761L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void showDebugPanelBuilder() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Constructing the builder re-initializes the shared DebugChecker with
                        // this activity before the panel is shown.
                        new DebugPanelBuilder(activity).showDebugPanel();
                        long cost = System.currentTimeMillis() - currentTimeMillis;
                        if (cost > 1692001316761L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void showAdSourcePanel() {
                        long currentTimeMillis = System.currentTimeMillis();
                        new AdSourceDebugPanel(activity).showDebugPanel();
                        long cost = System.currentTimeMillis() - currentTimeMillis;
                        if (cost > 1692001316761L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        long currentTimeMillis = System.currentTimeMillis();
                        ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost = System.currentTimeMillis() - currentTimeMillis;
                        if (cost > 1692001316761L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .theme(activity1 -> ScreenUtils.setFullScreen(activity1))
                .request();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1692001316762L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always passes true, so whenever a rationale is due the request repeats immediately without
     * an explanation step.
     */
    private static void requestAgain(UtilsTransActivity activity1, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        shouldRequest.again(true);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1692001316762L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
