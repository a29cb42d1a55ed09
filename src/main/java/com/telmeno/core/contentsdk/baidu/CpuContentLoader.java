/*
 * Loads pages of content items through NativeCPUManager and passes them to a ContentLoadCallback.
 * The constructor checks the params and source id, then builds the manager around an anonymous
 * listener. load() asks for the next page and posts a retry on a main-thread Handler, to run one
 * second after the request timeout. Either listener answer cancels that retry. A success wraps
 * each item with the content config, while an error steps pageIndex back. load() does nothing if
 * construction stopped early, because cpuManager is then still null.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.info.InfoData;
import com.telmeno.core.contentsdk.base.info.ContentLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.EventBuilder;

final class CpuContentLoader {

    private NativeCPUManager cpuManager;
    /**
     * Number of the page last requested; because load() pre-increments it, the first request asks
     * for page 1.
     */
    private int pageIndex = 0;
    private int channelId;
    private Handler handler;
    private int timeoutMillis;
    private boolean loading;
    CpuContentLoader(Context context, BaiduAdParams params, ContentLoadCallback callback) {
        if (params == null) {
            // channelId has not been assigned yet at this point, so the log line always ends in 0.
            ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId);
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        this.channelId = params.getChannelId();
        String adCode = params.getSourceId();
        // This is the same value passed to setRequestTimeoutMillis below, so the retry delay in
        // load() tracks the SDK's own timeout.
        timeoutMillis = params.getTextSizeLevel();
        if (TextUtils.isEmpty(adCode)) {
            if (callback != null) {
                callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ContentLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Set once here and cleared on the first non-empty result, so the statistics event is
        // tracked at most once per loader.
        loading = true;

        BaiduCpuAdListener listener = new BaiduCpuAdListener() {

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> map,
                    NativeCPUManager.DataPostBackListener postBackListener) {
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                // Drops the retryLoad posted by load(), so a page that has already answered is not
                // requested again.
                handler.removeCallbacksAndMessages(null);
                ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId);
                // An empty result is reported as an error but, unlike onAdError, leaves pageIndex
                // advanced, so the next load() moves on to the next page.
                if (list == null || list.isEmpty()) {
                    if (callback != null) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                List<InfoData> infoList = new ArrayList<>();
                for (IBasicCPUData data : list) {
                    BaiduContentInfo info = new BaiduContentInfo(data);
                    info.setConfig(params.getContentConfig());
                    infoList.add(info);
                }
                if (loading) {
                    EventBuilder.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).putContentConfig(params.getContentConfig()).trackStatistics();
                    loading = false;
                }
                if (callback != null) {
                    callback.onLoadedContent(String.valueOf(channelId), infoList);
                }
            }

            @Override
            public void onAdError(String message, int errorCode) {
                handler.removeCallbacksAndMessages(null);
                ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId);
                ContentLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                if (callback != null) {
                    // Messages containing the decoded marker are replaced with the localized
                    // network-error text; any other message, including null, is forwarded
                    // unchanged.
                    if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        callback.onLoadedContentError(BaiduUtils.getContext().getString(R.string.content_sdk_error_message_network_error));
                    } else {
                        callback.onLoadedContentError(message);
                    }
                }
                // Undoes the increment in load(). For example, load() raises 0 to 1 and page 1
                // fails, so this sets 0 and the next load() requests page 1 again.
                pageIndex--;
            }

            @Override
            public void onExitLp() {
            }
        };
        // 创建 NativeCPUManager 对象
        cpuManager = new NativeCPUManager(context, adCode, listener);
        //一次性加载广告数量
        cpuManager.setPageSize(params.getDisplayMode());
        //设置超时时间
        cpuManager.setRequestTimeoutMillis(params.getTextSizeLevel());
        cpuManager.setRequestParameter(params.buildRequest());
    }

    void load() {
        if (cpuManager == null) {
            ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId);
            return;
        }
        cpuManager.loadAd(++pageIndex, channelId, true);
        // With a timeout of 5000 ms the retry runs after 6000 ms. retryLoad does not post another,
        // so each load() gets at most one retry.
        handler.postDelayed(CpuContentLoader.this::retryLoad, timeoutMillis + 1000);
    }

    // Requests the same page again when no answer arrived in time.
    private void retryLoad() {
        ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId);
        // Decrementing and then pre-incrementing leaves pageIndex unchanged (3 becomes 2, then 3
        // again), so the same page number is sent.
        pageIndex--;
        cpuManager.loadAd(++pageIndex, channelId, true);
    }
}
