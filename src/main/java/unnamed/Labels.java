/*
 * Groups four String constants in nested interfaces, each set from StringDecoder.decode when its
 * own interface is initialized; interface fields are implicitly public, static and final.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Labels {
    interface PrimaryLabels {

        String primaryLabel = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static interface PrimaryDetailLabels {

            String detailLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }

    interface SecondaryLabels {

        String secondaryLabel = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface TertiaryLabels {

            String tertiaryLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }

}
