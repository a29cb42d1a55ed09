package com.telmeno.core.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of the SDK. */
public class ToastUtils {
    public static void show(Context context, String message) {
        show(context, message, false);
    }

    /** A toast shown long or short. */
    public static void show(Context context, String message, boolean longDuration) {
        if (context != null && message != null) {
            Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
