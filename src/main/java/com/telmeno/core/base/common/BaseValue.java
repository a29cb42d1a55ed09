package com.telmeno.core.base.common;

/** A typed value holder keyed by an int type. */
public class BaseValue<T> {
    public final int type;

    public BaseValue(int type) {
        this.type = type;
    }
}
