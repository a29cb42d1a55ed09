package com.telmeno.core.contentsdk.baidu;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import unnamed.EventBuilder;

/** Reports a click on a Baidu news item to the SDK statistics (event name is a hidden string). */
final class BaiduReport {
    private BaiduReport() {
    }

    static void reportClick(ContentConfig config) {
        EventBuilder.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).putContentConfig(config).trackStatistics();
    }
}
