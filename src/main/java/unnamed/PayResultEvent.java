package unnamed;

/**
 * EventBus event: the result of a payment (code 0 ok, 1 cancelled, 2 failed, 3 other).
 */
public class PayResultEvent {
    public int code;
    public String msg;
}
