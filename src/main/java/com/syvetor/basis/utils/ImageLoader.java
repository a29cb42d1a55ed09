package com.syvetor.basis.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

<<<<<<< HEAD
/** Loads a remote image into an ImageView through Glide. */
=======
/**
 * Loads a picture URL into an ImageView through Glide.
 */
>>>>>>> 800c9b2720d5d5b9b950feea31536e207376b661
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(Context context, ImageView view, String url) {
<<<<<<< HEAD
        if (context == null || view == null) {
            return;
        }
=======
>>>>>>> 800c9b2720d5d5b9b950feea31536e207376b661
        Glide.with(context).load(url).into(view);
    }

    public static void load(Context context, ImageView view, String url, int width, int height) {
<<<<<<< HEAD
        if (context == null || view == null) {
            return;
        }
=======
>>>>>>> 800c9b2720d5d5b9b950feea31536e207376b661
        Glide.with(context).load(url).override(width, height).into(view);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        load(context, view, url);
    }

    public static void display(Context context, ImageView view, String url) {
        load(context, view, url);
    }
}
