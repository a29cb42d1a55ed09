// Kuaishou ad SDK stand-in (not served): video play options of a native ad's video view.
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
    void setVideoSoundEnable(boolean enable);
}
