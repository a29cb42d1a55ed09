/*
 * Shows a debug panel about the device, server environment and activation state, reached from the
 * entry added in DebugMenuLauncher. requestAndShow asks for a runtime permission through
 * PermissionUtils and, on grant, shows two models: the rows from buildDebugModel and an entry
 * whose lambda opens the SYH provider's own debug page. buildDebugModel takes its values from
 * AdComponent's SYH provider, except the channel and one empty row. It mixes fixed rows made by
 * buildItem with rows that compute their value inside defaultValue.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.core.AdComponent;
import com.syvetor.basis.componentprovider.syh.bean.DeviceActivateBean2;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;

import java.util.List;

import unnamed.ChannelHelper;

class DebugPanelLauncher {

    /**
     * The permission screen is made full screen, and the rationale step asks again through
     * grantAgain.
     */
    static void requestAndShow(final Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((transActivity, shouldRequest) -> grantAgain(transActivity, shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // buildDebugModel runs inside onGranted, so its reads happen only after
                        // the permission has been granted.
                        DebugToolsLauncher.create(AppContext.getContext())
                                .addModel(buildDebugModel(activity))
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), ()->openPanel(activity)))
                                .show();
                    }

                    private void openPanel(Activity activity) {
                        AdComponent.getInstance().getSyhProvider().openDebugPage(activity);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Unlike the two launchers, denial here only shows a toast and writes no
                        // flag, whether or not the denial is permanent.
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

    static DebugModel buildDebugModel(Activity activity) {
        DebugModelItem channel = buildItem(ChannelHelper.getChannel(activity), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The row's value is the current server environment. Its title is one of two decoded
        // strings, chosen by whether that environment equals the provider's default. getServerEnv
        // is called again for the comparison rather than reusing the first result.
        DebugModelItem serverEnv = buildItem(AdComponent.getInstance().getSyhProvider().getServerEnv(),
                AdComponent.getInstance().getSyhProvider().getServerEnv().equals(AdComponent.getInstance().getSyhProvider().getDefaultServerEnv())
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A row with an empty value, so only its title carries information.
        DebugModelItem test = new DebugModelItemCopyFac().b(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return "";
            }
        });
        MdidInfoBean bean = AdComponent.getInstance().getSyhProvider().getMdidInfo();
        // The OAID and CDID rows both come from the same MdidInfoBean, fetched once above.
        DebugModelItem oaid = buildItem(bean.getOaid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem cdid = buildItem(bean.getCdid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem device = buildItem(AdComponent.getInstance().getSyhProvider().getDeviceInfo(activity), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The activation bean is fetched once and captured by the three rows below. Each row
        // checks it for null inside defaultValue and shows a decoded fallback in that case, so a
        // missing activation gives three placeholder rows instead of a failure.
        DeviceActivateBean2 deviceActivateBean = AdComponent.getInstance().getSyhProvider().getDeviceActivateBean();
        DebugModelItem logicFlowVersion = new DebugModelItemCopyFac().b(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                // The logic flow version is turned into text with String.valueOf.
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : String.valueOf(deviceActivateBean.getLogicFlowVersion());
            }
        });
        DebugModelItem partner = new DebugModelItemCopyFac().b(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.getPartner();
            }
        });
        DebugModelItem userLevel = new DebugModelItemCopyFac().b(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.getUserLevel();
            }
        });
        DebugModelItem faceid = buildItem(AdComponent.getInstance().getSyhProvider().getFaceId(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Rows are appended in this order, starting with the server environment, which differs
        // from the order they are computed above.
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(serverEnv)
                .appendItem(test)
                .appendItem(oaid)
                .appendItem(cdid)
                .appendItem(channel)
                .appendItem(device)
                .appendItem(logicFlowVersion)
                .appendItem(partner)
                .appendItem(userLevel)
                .appendItem(faceid)
                ;
    }

    /**
     * Wraps a fixed value and title, taken when the row is built, in an ISettingCopy; this has the
     * same shape as the helper in DebugInfoPanel.
     */
    private static DebugModelItem buildItem(String defaultValue, String showTitle) {
        return new DebugModelItemCopyFac().b(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }
        });
    }
}
