/*
 * An immutable event: its type and message are set once in the constructor and only read
 * afterwards.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/** An ad session event: its kind and an optional message. */
public class AdEvent {
    /**
     * Event kinds are plain int codes from 1 to 6. The constructor does not check the type, so any
     * int is accepted, and the message may be null.
     */
    public static final int LOADED = 1;
    public static final int FAILED = 2;
    public static final int SHOWED = 3;
    public static final int CLICKED = 4;
    public static final int CLOSED = 5;
    public static final int REWARDED = 6;

    private final int type;
    private final String message;

    public AdEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
