// CSJ (Pangle) ad SDK stand-in (not served): the constants the loaders name.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    int INTERACTION_TYPE_DOWNLOAD = 4;

    /** Scenes a full-screen video is shown in. */
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
