package com.telmeno.core.debugtools.model.subitem;

/** One choice of a {@link DebugModelItemChangeFac.DebugModelItemChange} list: its label and its value. */
public interface ExpandItem<T> {
    String showTitle();

    T data();
}
