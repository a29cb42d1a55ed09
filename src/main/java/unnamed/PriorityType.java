/*
 * Event without payload, identified only by its type code, with constants 1 to 3 for the three
 * types.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class PriorityType extends BaseEvent {
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    public PriorityType(int type) {
        super(type);
    }
}
