/*
 * BaseEvent typed to Object, built from a required kind code (constants 0 to 2) plus an optional
 * value.
 */
package unnamed;

public class ValueEvent extends com.telmeno.core.base.common.BaseEvent<Object> {
    public static final int KIND_NONE = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

    public ValueEvent(int kind) {
        super(kind);
    }

    public ValueEvent(int kind, Object value) {
        super(kind, value);
    }
}
