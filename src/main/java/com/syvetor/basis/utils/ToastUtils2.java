/*
 * Thin wrappers over the platform Toast: makeText builds one with a given duration, while show,
 * showToast and showSuccess all display the text for the short duration through makeText.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils2 {
    private ToastUtils2() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static void show(Context context, CharSequence text) {
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showSuccess(Context context, CharSequence text) {
        show(context, text);
    }
}
