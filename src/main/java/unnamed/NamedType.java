/*
 * Event pairing an int type code with a String payload; TYPE_FIRST is 1.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class NamedType extends BaseEvent<String> {
    public static final int TYPE_FIRST = 1;

    public NamedType(int type, String value) {
        super(type, value);
    }
}
