/*
 * Requests a runtime permission from the given activity and, once it is granted, opens a debug
 * tools screen with one model that holds a host item built from that activity. On denial it may
 * clear a saved flag, and it always shows a toast. The rationale hook lets the library ask again,
 * and the permission screen is themed full-screen. A separate static helper maps the current
 * network mode to a label string.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

import unnamed.RemoteConfigKeys;

public class DebugPermissionHelper {

	/**
	 * Read later inside the permission callback, so the host item, the flag and the toast all use
	 * the activity passed to the constructor.
	 */
	private Activity activity;

	public DebugPermissionHelper(Activity activity) {
		this.activity = activity;
	}

	/** 请求权限，并打开Debug界面 */
	public void requestPermissionAndShowDebug() {
		PermissionUtils
				.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.rationale(DebugPermissionHelper::allowRequestAgain)
				.callback(new PermissionUtils.FullCallback() {
					@Override
					public void onGranted(final List<String> permissionsGranted) {
						DebugToolsLauncher.create(AppContext.getContext())
								.addModel(DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
										.appendItem(DebugMenu2.createHostItem(activity)))
								.show()
						;
					}

					@Override
					public void onDenied(List<String> permissionsDeniedForever,
										 List<String> permissionsDenied) {
						// The flag is cleared only when at least one permission was denied
						// permanently; a plain denial leaves it untouched and only shows the
						// toast.
						if (!permissionsDeniedForever.isEmpty()) {
							AppContext.saveFlag(activity, StringDecoder.decode(new byte[]{}, new byte[]{}),
									false);
						}
						ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				})
				.theme(ScreenUtils::setFullScreen)
				.request();
	}

	/** 开启允许再次请求权限 */
	private static void allowRequestAgain(UtilsTransActivity activity,
										  PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
		// Passing true tells the library to go on with the request after a prior refusal instead
		// of cancelling it.
		shouldRequest.again(true);
	}

	/** 生成运行环境标签 */
	public static String resolveEnvironmentLabel() {
		// The mode is turned into a string so it can be compared, in order, with the decoded names
		// and the remote test-mode key; the first match wins.
		String networkType = String.valueOf(NetworkUtils2.getNetMode(true));
		if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkType)) {
			return StringDecoder.decode(new byte[]{}, new byte[]{});
		} else if (RemoteConfigKeys.TEST_NET_MODE.equals(networkType)) {
			return StringDecoder.decode(new byte[]{}, new byte[]{});
		} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkType)) {
			return StringDecoder.decode(new byte[]{}, new byte[]{});
		} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkType)) {
			return StringDecoder.decode(new byte[]{}, new byte[]{});
		}

		// No match yields an empty label, not null.
		return "";
	}
}
