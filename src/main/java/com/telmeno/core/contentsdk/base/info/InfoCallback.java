package com.telmeno.core.contentsdk.base.info;

import com.telmeno.core.contentsdk.base.LoadErrorListener;

import java.util.List;

/** Answer of a news (info) load: the provider of the channel fragments/lists and the channels. */
public interface InfoCallback extends LoadErrorListener {
    void onLoaded(FragmentProvider loader, List<String> channels);
}
