package com.telmeno.core.debugtools.model.subitem;

/**
 * One row of a debug model: a copyable value, a switch, an editable value, a button or a choice list.
 * The debug tools screen binds each row and sets an update listener that redraws the row.
 */
public abstract class DebugModelItem {

    /** Redraws the row of an item from its current values. */
    public interface UpdateListener {
        void update();
    }

    private static final UpdateListener NONE = () -> { };

    private UpdateListener updateListener = NONE;

    public UpdateListener getUpdateListener() {
        return updateListener;
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener != null ? updateListener : NONE;
    }

    /** The row's title. */
    public abstract String showTitle();
}
