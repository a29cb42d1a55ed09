/*
 * Event carrying a kind code, with constants for 1 to 3, and an optional value through BaseEvent's
 * constructors.
 */
package unnamed;

public class CommandEvent extends com.telmeno.core.base.common.BaseEvent {
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;

    public CommandEvent() {
    }

    public CommandEvent(int kind) {
        super(kind);
    }

    public CommandEvent(int kind, Object value) {
        super(kind, value);
    }
}
