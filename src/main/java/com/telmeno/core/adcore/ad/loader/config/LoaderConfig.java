package com.telmeno.core.adcore.ad.loader.config;

import org.json.JSONObject;

/** Loader switches and report parameters from the ad global config. */
public final class LoaderConfig {
    private static final LoaderConfig INSTANCE = new LoaderConfig();
    private boolean priceScaleEnabled;
    private boolean primeRitEnabled;
    private boolean openShareConfig;
    private Double openShareEcpm;
    private JSONObject reportParam = new JSONObject();
    private JSONObject configValue = new JSONObject();
    private int biddingMode;

    public static LoaderConfig getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isPriceScaleEnabled() {
        return priceScaleEnabled;
    }

    public synchronized boolean isPrimeRitEnabled() {
        return primeRitEnabled;
    }

    public synchronized JSONObject getReportParam() {
        return reportParam;
    }

    public synchronized JSONObject getConfigValue() {
        return configValue;
    }

    /** How bidding slots bid: 1 through the app's server (S2S), otherwise in the client. */
    public synchronized int getBiddingMode() {
        return biddingMode;
    }

    public synchronized void setBiddingMode(int mode) {
        biddingMode = mode;
    }

    /** Applies the global config the config service sent. */
    public synchronized void update(boolean priceScale, boolean primeRit, boolean openShare, Double shareEcpm,
                                    JSONObject report, JSONObject config) {
        priceScaleEnabled = priceScale;
        primeRitEnabled = primeRit;
        openShareConfig = openShare;
        openShareEcpm = shareEcpm;
        reportParam = report != null ? report : new JSONObject();
        configValue = config != null ? config : new JSONObject();
    }

    public static boolean isOpenShareConfig() {
        synchronized (INSTANCE) {
            return INSTANCE.openShareConfig;
        }
    }

    public static Double getOpenShareEcpm() {
        synchronized (INSTANCE) {
            return INSTANCE.openShareEcpm;
        }
    }
}
