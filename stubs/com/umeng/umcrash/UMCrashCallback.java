// Stand-in for the Umeng crash SDK callback (not served).
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
