/*
 * Contract for a handler linked to one successor in a chain.
 */
package unnamed;

import android.content.Context;

public interface ChainHandler {
    boolean tryHandle(Context context, String param);

    void setNext(ChainHandler next);

    ChainHandler getNext();

}
