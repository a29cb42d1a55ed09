/*
 * AdCallback that ignores every event and reports an empty tag. The class is not final, so callers
 * can extend it and override only the events they need instead of implementing the whole
 * interface.
 */
package unnamed;

import com.telmeno.core.contentsdk.base.ContentAdType;

public class EmptyAdCallback implements AdCallback {
    /**
     * Returns an empty string, not null, as the tag for every instance unless a subclass overrides
     * it.
     */
    @Override
    public String getTag() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323796L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
        return "";
    }

    /**
     * Does nothing when an ad finishes loading. Override it to react to loading.
     */
    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323796L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
    }

    /**
     * The failure reason is discarded, so a failed load leaves no trace through this callback.
     */
    @Override
    public void onAdFailed(String reason) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323796L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
    }

    /**
     * Closing an ad is ignored here.
     */
    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323796L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
    }

    /**
     * The shown ad's source type is ignored.
     */
    @Override
    public void onAdShow(ContentAdType sourceType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323796L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
    }

    /**
     * Clicks are ignored, including their source type.
     */
    @Override
    public void onAdClick(ContentAdType sourceType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323796L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
    }

    /**
     * Reward events are ignored, so any reward handling must come from a subclass.
     */
    @Override
    public void onAdReward(ContentAdType sourceType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323796L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
    }

    /**
     * Both the source type and the reason are discarded, so an error raised here is lost unless a
     * subclass overrides this method.
     */
    @Override
    public void onAdError(ContentAdType sourceType, String reason) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323796L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
    }
}
