/*
 * Entry points to start every tracker and to hand loaded ads to them.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * 广告信息处理机制
 *
 */
public interface AdEventDispatcher {

    void start();
    /**
     * 分发已加载的广告
     */
    void dispatchLoad(AdLoader loader);

}
