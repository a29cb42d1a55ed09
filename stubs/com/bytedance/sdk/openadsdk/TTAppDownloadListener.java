// CSJ (Pangle) ad SDK stand-in (not served): download events of an app ad (the stand-in ads download nothing).
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onInstalled(String fileName, String appName);
}
