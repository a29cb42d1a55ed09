/*
 * Subclasses Toast and, through reflection on two fields resolved once in a static block, replaces
 * the Handler inside a toast's inner object with a ToastHandler built from the previous one.
 */
package com.syvetor.basis.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

public class Api25Toast extends Toast {

    /**
     * Toast field holding the inner object; if the lookup fails it stays null, so the get in
     * hookHandler throws and its catch prints the stack trace.
     */
    private static Field sInnerField;
    private static Field sHandlerField;

    static {
        try {
            sInnerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sInnerField.setAccessible(true);
            // The handler field is looked up on the declared type of the inner field, so this must
            // run after sInnerField is set; any exception in the block is swallowed silently.
            sHandlerField = sInnerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sHandlerField.setAccessible(true);
        } catch (Exception e) {

        }
    }

    public Api25Toast(Context context) {
        super(context);
    }

    // Wraps the Handler held by the toast's inner object in a ToastHandler
    public static void hookHandler(Toast toast) {
        try {
            Object inner = sInnerField.get(toast);
            Handler preHandler = (Handler) sHandlerField.get(inner);
            ToastHandler handler = new ToastHandler(preHandler);
            sHandlerField.set(inner, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
