/*
 * Interface for receiving results: one method takes an AdResult, one signals completion, and one
 * reports an error string.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Callback3 {

    String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onResult(AdResult result);

    void onComplete();

    void onError(String method);

}
