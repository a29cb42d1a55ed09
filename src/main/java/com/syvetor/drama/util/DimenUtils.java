package com.syvetor.drama.util;

import com.syvetor.basis.utils.AppContext;

/** Dimension resource → pixels, under the several names the app calls it by. */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int getDimensionPixelSize(int dimenRes) {
        return AppContext.getContext().getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimen(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimensionPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getPixelSize(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int toPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dimenToPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }
}
