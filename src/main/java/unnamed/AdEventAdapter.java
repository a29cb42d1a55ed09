/*
 * Gives an empty body to every callback of IAdListener2, so a subclass or anonymous instance needs
 * to override only the events it cares about. No callback reads its argument, keeps state or
 * passes the event on, so the callbacks may arrive in any order and any number of times. Each body
 * only takes two clock readings and compares their difference with a fixed constant before an
 * optional print.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

public class AdEventAdapter implements IAdListener2 {
    /**
     * Load success carries no data, so an override here gets nothing beyond the fact that loading
     * finished.
     */
    @Override
    public void onAdLoaded() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    } // 加载完成

    /**
     * The failure message is ignored here; a subclass must override this method to see why loading
     * failed.
     */
    @Override
    public void onAdFailed(String msg) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    } // 加载失败

    @Override
    public void onAdClicked() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    } // 点击

    @Override
    public void onAdShowed() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    } // 展示

    /**
     * This no-argument overload and onAdShowFailed(ErrorInfo) below are separate methods, so
     * overriding one leaves the other empty and a show failure reported through the other overload
     * goes unhandled.
     */
    @Override
    public void onAdShowFailed() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    } // 展示失败

    @Override
    public void onSkippedVideo() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    } // 跳过视频

    @Override
    public void onAdClosed() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    } // 关闭

    /**
     * Video completion and reward completion arrive through separate callbacks, onVideoFinish and
     * onRewardFinish, and neither one calls the other.
     */
    @Override
    public void onVideoFinish() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onStimulateSuccess() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onRewardFinish() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * This is the ErrorInfo overload of onAdShowFailed; the info object is not read.
     */
    @Override
    public void onAdShowFailed(ErrorInfo info) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The AdExtraReward object passed in is not kept, so anything a caller expects to happen with
     * it must come from an override.
     */
    @Override
    public void onAdExtraReward(com.telmeno.core.adcore.core.bean.AdExtraReward callback) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The failure half of the onStimulateSuccess pair; its ErrorInfo argument is ignored.
     */
    @Override
    public void onStimulateFail(ErrorInfo info) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
