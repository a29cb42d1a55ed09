/*
 * Thin Glide wrappers: each call starts a request tied to the given Context and places the result
 * in the view; loadImage and display behave exactly like the three-argument load.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture URL into an ImageView through Glide.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(Context context, ImageView view, String url) {
        // Glide.with binds the request to the context's lifecycle and throws when given an already
        // destroyed Activity.
        Glide.with(context).load(url).into(view);
    }

    public static void load(Context context, ImageView view, String url, int width, int height) {
        // override fixes the decoded size in pixels instead of deriving it from the view.
        Glide.with(context).load(url).override(width, height).into(view);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        load(context, view, url);
    }

    public static void display(Context context, ImageView view, String url) {
        load(context, view, url);
    }
}
