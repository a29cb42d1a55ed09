// Baidu Mobads SDK stand-in (not served): parameters of the web content feed view.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    final String customUserId;
    final CpuLpFontSize fontSize;
    final boolean darkMode;
    final String city;
    final String subChannelId;

    /**
     * In this stub these settings are only stored and do not change any feed, unlike the SDK.
     */
    private CPUWebAdRequestParam(Builder b) {
        customUserId = b.customUserId;
        fontSize = b.fontSize;
        darkMode = b.darkMode;
        city = b.city;
        subChannelId = b.subChannelId;
    }

    public static class Builder {
        private String customUserId;
        private CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
        private boolean darkMode;
        private String city;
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

        public Builder setSubChannelId(String id) {
            subChannelId = id;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
