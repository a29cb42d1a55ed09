// Baidu Mobads SDK stand-in (not served): parameters of a content (CPU) list request.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    final String customUserId;
    final CpuLpFontSize fontSize;
    final boolean darkMode;
    final String city;
    final int listScene;
    final String subChannelId;

    /**
     * In this stub these settings are only copied and never sent anywhere, while the SDK uses them
     * to shape the content request.
     */
    private CPUAdRequest(Builder b) {
        customUserId = b.customUserId;
        fontSize = b.fontSize;
        darkMode = b.darkMode;
        city = b.city;
        listScene = b.listScene;
        subChannelId = b.subChannelId;
    }

    public static class Builder {
        private String customUserId;
        private CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
        private boolean darkMode;
        private String city;
        private int listScene;
        private String subChannelId;

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            fontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            darkMode = dark;
            return this;
        }

        public Builder setCityIfLocalChannel(String cityName) {
            city = cityName;
            return this;
        }

        public Builder setListScene(int scene) {
            listScene = scene;
            return this;
        }

        public Builder setSubChannelId(String id) {
            subChannelId = id;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
