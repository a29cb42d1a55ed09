/*
 * Contract for a source that requests Baidu content data and exposes its CpuAdView.
 */
package com.telmeno.core.contentsdk.baidu;

import com.baidu.mobads.sdk.api.CpuAdView;

public interface BaiduContentAdProvider {
    void requestData();

    CpuAdView getContentView();
}
