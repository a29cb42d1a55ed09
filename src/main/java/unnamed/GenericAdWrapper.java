/*
 * Base for presenters that need no view binding of their own. onBindView is overridden to ignore
 * its container and click view. The remaining abstract members of AbstractAdPresenter are left for
 * subclasses to supply.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;

public abstract class GenericAdWrapper<T extends Object> extends AbstractAdPresenter<T> {

    public GenericAdWrapper(T adData, IAdListener listener) {
        super(adData, listener);
    }

    @Override
    public void onBindView(ViewGroup container, View clickView) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
