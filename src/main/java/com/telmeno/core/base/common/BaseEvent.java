package com.telmeno.core.base.common;

/** An event posted on the bus: a kind and an optional value. */
public class BaseEvent<T> {
    public final int type;
    public final T data;

    public BaseEvent() {
        this(0, null);
    }

    public BaseEvent(int type) {
        this(type, null);
    }

    public BaseEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
