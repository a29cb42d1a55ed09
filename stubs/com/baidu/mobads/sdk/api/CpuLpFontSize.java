// Baidu Mobads SDK stand-in (not served): font size of the content landing pages.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL,
    REGULAR,
    LARGE
}
