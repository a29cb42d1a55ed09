/*
 * Plain data holders with no logic, filled and read through their setters and getters. The outer
 * bean describes one position and its list of slots, and each nested item is one network slot.
 * PositionConfigStore keys beans by positionId and finds a slot across all positions by comparing
 * adId, so adId is the slot's lookup key.
 */
package com.telmeno.core.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/** The server's configuration of one ad position: its waterfall of network ad slots. */
public class PositionConfigBean {
    private String positionId;
    private int adPositionType;
    /**
     * Starts as an empty list, but setAdConfig can store null; PositionConfigStore.findSlot skips
     * a position whose list is null.
     */
    private List<PositionConfigItem> adConfig = new ArrayList<>();
    /**
     * The limit fields have no default and stay null until set, unlike adConfig, so readers must
     * allow for null.
     */
    private String limitStg;
    private List<String> limitAdId;
    private List<String> limitPlatform;

    /** Limit strategy the server applied to this position (empty: none). */
    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    /** Network placement ids the limit strategy removed. */
    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    /** Networks the limit strategy removed. */
    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        // Stores the given list as it is, so later changes to the caller's list show here.
        this.adConfig = adConfig;
    }

    /** One network slot of the waterfall. */
    public static class PositionConfigItem {
        private String adPlatform;
        /**
         * Matched with equals by PositionConfigStore.findSlot. When two positions share an id, the
         * store returns whichever its HashMap iterates first.
         */
        private String adId;
        private int adType;
        /**
         * Each item carries its own adPositionType beside the position's one, and nothing here
         * keeps the two equal.
         */
        private int adPositionType;
        private int adStyle;
        private boolean useIcon;
        /**
         * The eCPM is 0.0 and bidding is false until their setters are called.
         */
        private double ecpm;
        private boolean bidding;

        /** Name of the network source the slot belongs to. */
        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        /** The network's own placement id. */
        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isBidding() {
            return bidding;
        }

        public void setBidding(boolean bidding) {
            this.bidding = bidding;
        }
    }
}
