package com.telmeno.core.adcore.ad.loader.config;

/** The SDK's global ad configuration (the parts read by the app). */
public class GlobalConfigBean {
    public AdFrequencyConfig adFrequencyConfig;

    public static class AdFrequencyConfig {
        public int enableStatus;
    }
}
