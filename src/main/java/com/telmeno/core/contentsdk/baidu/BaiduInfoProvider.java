/*
 * Supplies Baidu feed content to the content SDK in two ways. registerFragment starts a
 * CpuContentLoader for the string passed in and reports results through the caller's callback.
 * getFragment builds a BaiduInfoFragment whose arguments carry the config and that string. Both
 * paths use the InfoConfig and ContentConfig fixed at construction and send a tracking event
 * tagged with that config. release clears the requests map and drops the context, so it should be
 * the last call on an instance.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.info.ContentLoadCallback;
import com.telmeno.core.contentsdk.base.info.FragmentProvider;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.syvetor.vipgift.StringDecoder;

import java.util.Map;

import unnamed.EventBuilder;

// Every method times itself and prints the elapsed milliseconds once they pass a fixed threshold.
final class
BaiduInfoProvider implements FragmentProvider {

    /**
     * Source settings passed to both the loader parameters and the fragment, and checked for the
     * show-when-locked option.
     */
    private final InfoConfig infoSource;
    /**
     * Used to build loaders; it is set to null by release, after which registerFragment would hand
     * the loader a null context.
     */
    private Context context;
    /**
     * Cleared and nulled by release; it is only touched there, so the null check in release is
     * needed.
     */
    private Map<String, CpuContentLoader> requests;
    /**
     * Tracking and fragment configuration shared by every request and fragment this provider
     * creates.
     */
    private final ContentConfig config;

    BaiduInfoProvider(Context context, InfoConfig infoSource, ContentConfig config) {
        this.context = context;
        this.config = config;
        this.infoSource = infoSource;
    }

    @Override
    public void registerFragment(String s, final ContentLoadCallback callback) {
        long startTime = System.currentTimeMillis();

        ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        // A null or zero-length s is rejected with an error log, and the method returns before any
        // loader is built or any tracking event is sent.
        if (TextUtils.isEmpty(s)) {
            ContentLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323813L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Builds the Baidu request parameters from the source settings, the config and s, then
        // hands them to a new loader together with the caller's callback.
        BaiduAdParams baiduParam = new BaiduAdParams(infoSource, config, s);
        CpuContentLoader cpuContentLoader = new CpuContentLoader(context, baiduParam, callback);
        // The loader is started immediately and not kept by this provider, so results reach the
        // caller only through the callback.
        cpuContentLoader.load();
        // The request tracking event is sent after load() is started, not after the load
        // completes.
        EventBuilder.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).putContentConfig(config).trackSensors();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Fragment getFragment(String s) {
        long startTime = System.currentTimeMillis();

        // A new fragment is created on every call; nothing is cached between calls.
        BaiduInfoFragment baiduInfoFragment = new BaiduInfoFragment();
        Bundle bundle = new Bundle();
        // putSerializable requires ContentConfig to be Serializable; the config and s go into the
        // fragment's arguments bundle under fixed decoded keys.
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        baiduInfoFragment.setArguments(bundle);
        // setArguments runs before loadInfo, so the fragment's arguments are already in place when
        // loadInfo receives the source settings.
        baiduInfoFragment.loadInfo(infoSource);
        EventBuilder.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).putContentConfig(config).trackSensors();
        // The lock-screen permission is only ever switched on here; when the option is off, the
        // flag is left as it was.
        if (infoSource.isShowWhenLocked()) {
            AppActivity.canLpShowWhenLocked(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduInfoFragment;
    }

    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();

        ContentType type = ContentType.INFO_BAIDU;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Releases held references; after this call the provider should not be used to register
     * further requests.
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();

        if (requests != null) {
            requests.clear();
            requests = null;
        }
        context = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
