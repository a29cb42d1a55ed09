package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.telmeno.core.adcore.ad.loader.AdLoader;

/** Download events of a CSJ app ad: an installed app is kept in the loader's statistics. */
public class AdDownloadListener implements TTAppDownloadListener {
    private final AdLoader loader;

    public AdDownloadListener(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        loader.getStatisticsAdBean().setInstall(true);
    }
}
