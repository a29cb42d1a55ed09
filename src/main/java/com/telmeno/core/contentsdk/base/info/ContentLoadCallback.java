package com.telmeno.core.contentsdk.base.info;

import java.util.List;

/** Answer of a news list page load of one channel. */
public interface ContentLoadCallback {
    void onLoadedContent(String channel, List<InfoData> list);

    void onLoadedContentError(String message);
}
