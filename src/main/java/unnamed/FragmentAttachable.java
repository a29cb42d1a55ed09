/*
 * Declares a load-error listener that can also be attached to a FragmentHost.
 */
package unnamed;

import com.telmeno.core.contentsdk.base.LoadErrorListener;

public interface FragmentAttachable extends LoadErrorListener {
    void attach(FragmentHost fragmentHost);
}
