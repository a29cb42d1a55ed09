/*
 * Adds to IAdListener one callback that hands over received data as an untyped Object.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdListener;

public interface AdObjectListener extends IAdListener {
    void onDataReceived(Object data);
}
