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

    public static int toPxInt(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    /** Dimension resource → pixels, unrounded. */
    public static float getDimension(int dimenRes) {
        return AppContext.getContext().getResources().getDimension(dimenRes);
    }

    public static float toPxFloat(int dimenRes) {
        return getDimension(dimenRes);
    }

    public static float getDimenPxFloat(int dimenRes) {
        return getDimension(dimenRes);
    }
}
