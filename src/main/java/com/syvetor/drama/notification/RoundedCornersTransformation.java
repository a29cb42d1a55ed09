/*
 * Glide bitmap transformation that center-crops the source to the requested size and then rounds
 * its corners with the radius given at construction. Equality, hash and disk-cache key all use
 * only the constant id, so Glide treats any two instances as the same transformation whatever
 * their radius.
 */
package com.syvetor.drama.notification;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.syvetor.vipgift.StringDecoder;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Encoded once with Glide's Key.CHARSET so every disk-cache key update reuses the same bytes.
     */
    private static final byte[] ID_BYTES = StringDecoder.decode(new byte[]{}, new byte[]{}).getBytes(CHARSET);

    private final int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the corners are rounded on the final output size; rounding
        // before cropping would cut the rounded corners away.
        Bitmap result = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, result, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Any instance equals any other, regardless of radius.
        return o instanceof RoundedCornersTransformation;
    }

    @Override
    public int hashCode() {
        return KEY_ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the constant id bytes feed the disk-cache key; the radius is not written.
        messageDigest.update(ID_BYTES);
    }
}
