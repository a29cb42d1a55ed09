package com.telmeno.core.base.common;

/** A message object: a type and an optional payload. */
public class BaseMessage<T> {
    public final int type;
    public final T data;

    public BaseMessage() {
        this(0, null);
    }

    public BaseMessage(int type) {
        this(type, null);
    }

    public BaseMessage(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
