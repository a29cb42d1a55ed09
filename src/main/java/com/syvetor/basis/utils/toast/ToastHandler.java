package com.syvetor.basis.utils.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Handler put in place of a Toast's own handler on API 25: passes every message on and drops the
 * BadTokenException thrown when the toast's window token has gone.
 */
public class ToastHandler extends Handler {
    private final Handler original;

    public ToastHandler(Handler original) {
        super(original.getLooper());
        this.original = original;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            original.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}
