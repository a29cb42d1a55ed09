/*
 * Groups three string keys, each decoded once when the nested Keys interface is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface NoteConstants {

    interface Keys {
        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});

        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

        String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
