/*
 * Gives default bodies for every NativeCPUManager.CPUAdListener callback, so a subclass can
 * override only the ones it handles. Video download success and failure are logged through
 * ContentLog with a decoded tag and message. Dislike clicks are logged together with their reason
 * text. onAdLoaded and onAdError do nothing here apart from timing, so loaded data and errors
 * reach no one unless a subclass overrides them.
 */
package com.telmeno.core.contentsdk.baidu;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;

import java.util.List;

abstract class BaiduCpuAdListener implements NativeCPUManager.CPUAdListener {

    /**
     * Only logs the finished video download and takes no other action.
     */
    @Override
    public void onVideoDownloadSuccess() {

        long startTime = System.currentTimeMillis();

        ContentLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1692001323815L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Logs a failed video download and otherwise ignores it.
     */
    @Override
    public void onVideoDownloadFailed() {

        long startTime = System.currentTimeMillis();

        ContentLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1692001323815L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The dislike reason s is appended to the log message, and the int argument is not used.
     */
    @Override
    public void onDisLikeAdClick(int i, String s) {

        long startTime = System.currentTimeMillis();

        ContentLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + s);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1692001323815L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loaded items are ignored here, so a subclass has to override this method to use them.
     */
    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1692001323815L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Errors are dropped without logging, and both the message and the code go unused here.
     */
    @Override
    public void onAdError(String s, int i) {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1692001323815L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
