/*
 * Reports either an error code with its message or a loaded PositionConfigBean.
 */
package unnamed;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;

public interface AdPositionCallback {
    void onError(int code, String msg);
    void onConfigLoaded(PositionConfigBean config);
}
