/*
 * Builds a read-only debug section of title/value rows about the running app: channel, network
 * type and name, account and user ids, version code, device id, OAID, client IP, the GPS config
 * key, network info as JSON and the debug flag. Every row is made by buildItem, which wraps a
 * fixed value and title in an ISettingCopy. createDebugModel appends the rows in a fixed order
 * that differs from the order in which they are computed.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.core.AdComponent;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ChannelUtils;
import com.syvetor.basis.utils.DebugFlagUtils;
import com.syvetor.basis.utils.PackageUtils;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;

import unnamed.ChannelHelper;
import unnamed.RemoteConfigKeys;

class DebugInfoPanel {

    static DebugModel createDebugModel(Activity activity) {
        DebugModelItem channel = buildItem(ChannelHelper.getChannel(AppContext.getContext()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getNetworkType is called twice; when it returns null or empty, a decoded fallback string
        // is shown instead.
        DebugModelItem networkType = buildItem(TextUtils.isEmpty(NetworkUtils2.getNetworkType()) ? StringDecoder.decode(new byte[]{}, new byte[]{}):NetworkUtils2.getNetworkType(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        AccountInfo accountInfo = AdComponent.getInstance().getAccountProvider().getAccountInfo();
        // The account row keeps the decoded default when there is no account info or its userId is
        // null.
        if (accountInfo != null && accountInfo.userId != null) {
            s = accountInfo.userId;
        }
        DebugModelItem networkTypeFullName = buildItem(s, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The network-name row gets one of two titles, chosen by whether the channel name equals
        // the network name, so the same value can be labelled either way.
        String str = ChannelUtils.getChannelName(AppContext.getContext()).equals(NetworkUtils2.getNetworkName(AppContext.getContext())) ?
                StringDecoder.decode(new byte[]{}, new byte[]{}):StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugModelItem networkName = buildItem(NetworkUtils2.getNetworkName(AppContext.getContext()), str);
        DebugModelItem uid = buildItem(String.valueOf(UserManager.getInstance().getUserId()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem versionCode = buildItem(String.valueOf(PackageUtils.getVersionCode(AppContext.getContext(), AppContext.getContext().getPackageName())), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem deviceId = buildItem(ChannelUtils.getDeviceId(AppContext.getContext()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        MdidInfoBean bean = AdComponent.getInstance().getSyhProvider().getMdidInfo();
        // A missing MdidInfoBean or a null OAID yields an empty string rather than null.
        DebugModelItem oaId = buildItem(bean != null && bean.getOaid() != null ? bean.getOaid() : "", StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem clientIp = buildItem(AdComponent.getInstance().getAccountProvider().getClientIp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The row shows the RemoteConfigKeys.GPS_INFO constant itself, not a value looked up under
        // it.
        DebugModelItem gpsInfo = buildItem(RemoteConfigKeys.GPS_INFO, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // GsonUtils serialises the whole network info object into one JSON string for display.
        DebugModelItem networkInfo = buildItem(GsonUtils.toJson(NetworkUtils2.getNetworkInfo(AppContext.getContext())), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem debugFlag = buildItem(DebugFlagUtils.isDebugEnabled() ? StringDecoder.decode(new byte[]{27, 3, -44, -123, -72}, new byte[]{}):StringDecoder.decode(new byte[]{30, 5, -44, -123, -72}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(gpsInfo)
                .appendItem(debugFlag)
                .appendItem(channel)
                .appendItem(clientIp)
                .appendItem(uid)
                .appendItem(versionCode)
                .appendItem(networkType)
                .appendItem(networkTypeFullName)
                .appendItem(networkName)
                .appendItem(oaId)
                .appendItem(deviceId)
                .appendItem(networkInfo);
    }

    /**
     * Both strings are captured when the item is built, so the row shows a snapshot; later changes
     * to channel, network or account only appear once the model is rebuilt.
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
