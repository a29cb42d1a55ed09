package com.syvetor.basis.componentprovider.content;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.syvetor.basis.componentprovider.syh.bean.ChannelRequest;
import com.syvetor.basis.componentprovider.syh.bean.TabListRequest;
import com.telmeno.core.contentsdk.baidu.BaiduContentAdProvider;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.info.FragmentProvider;
import com.telmeno.core.contentsdk.base.info.InfoCallback;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.content.ContentSdk;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.RequestParams;

/**
 * The content SDK's news for the app's pages (reached as getNewsService, getContentService and
 * getContentProvider): the channels of a news position, and the news fragment of one channel. The
 * content SDK loads the position's config from the content server and hands back its channels.
 */
public class ContentService {
    private static final ContentService INSTANCE = new ContentService();

    public static ContentService getInstance() {
        return INSTANCE;
    }

    /** The position's channels ("title" and "id" joined), or null when they could not be loaded. */
    public void loadNewsChannels(Context context, ChannelRequest request, Function1<List<String>, Unit> callback) {
        loadTabList(context, request.configId, callback);
    }

    public void loadTabList(Context context, TabListRequest request, Function1<List<String>, Unit> callback) {
        loadTabList(context, request.configId, callback);
    }

    private void loadTabList(Context context, String configId, Function1<List<String>, Unit> callback) {
        load(context, configId, new InfoCallback() {
            @Override
            public void onLoaded(FragmentProvider provider, List<String> channels) {
                callback.invoke(channels);
            }

            @Override
            public void onLoadedError(String message) {
                callback.invoke(null);
            }
        });
    }

    /** The news fragment of a channel; when it may be refreshed, with the task that reloads it. */
    public void loadContentFragment(Context context, String positionId, String channel, boolean needRefresh, int style,
                                    Function2<Fragment, Runnable, Unit> callback) {
        load(context, positionId, new FragmentCallback() {
            @Override
            public void onLoaded(FragmentProvider provider, List<String> channels) {
                Fragment fragment = provider.getFragment(channel);
                callback.invoke(fragment, needRefresh && fragment instanceof BaiduContentAdProvider
                        ? ((BaiduContentAdProvider) fragment)::requestData : null);
            }
        });
    }

    public void loadFragment(Context context, String channel, RequestParams params, Function1<Fragment, Unit> callback) {
        load(context, params.positionId, new FragmentCallback() {
            @Override
            public void onLoaded(FragmentProvider provider, List<String> channels) {
                callback.invoke(provider.getFragment(channel));
            }
        });
    }

    /** A news fragment that needs refreshing reloads its list each time it is shown again. */
    public void setupFragment(Fragment fragment, boolean needRefresh, int style) {
        if (needRefresh && fragment instanceof BaiduContentAdProvider) {
            fragment.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_RESUME) ((BaiduContentAdProvider) fragment).requestData();
            });
        }
    }

    private static void load(Context context, String positionId, InfoCallback callback) {
        ContentSdk.getInstance().startContentFromContext(context, InfoConfig.newBuilder(positionId).setCallback(callback).build());
    }

    /** A channel fragment that could not be loaded is logged; the page stays empty. */
    private abstract static class FragmentCallback implements InfoCallback {
        @Override
        public void onLoadedError(String message) {
            ContentLog.logError(message);
        }
    }
}
