package com.telmeno.core.base.common.ad;

/** Request of an ad position by its id. */
public class SceneAdRequest {
    private final String adProductId;
    private String sceneId;
    private String sceneChannel;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        return adProductId;
    }

    /** The position the request loads (its position id). */
    public String getAdPosition() {
        return adProductId;
    }

    /** The scene (page) the request was made in, and its channel; null when the caller set none. */
    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneChannel() {
        return sceneChannel;
    }

    public void setSceneChannel(String sceneChannel) {
        this.sceneChannel = sceneChannel;
    }
}
