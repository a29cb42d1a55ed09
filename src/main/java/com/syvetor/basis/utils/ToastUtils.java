/*
 * Shows a short toast by passing the context and text straight to ToastUtils2.show.
 */
package com.syvetor.basis.utils;

import android.content.Context;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, CharSequence text) {
        ToastUtils2.show(context, text);
    }
}
