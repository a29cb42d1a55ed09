/*
 * Loads an image into an ImageView with Glide and, once the bitmap arrives, makes a blurred copy
 * and keeps it in memory under the URL's hash code. loadBlur starts the chain. blurAsync uses
 * pendingKeys and bitmapCache to skip duplicate work. BlurProcessor downscales the image, blurs it
 * with radius, stores the result and clears the pending mark. showCached shows a blurred bitmap
 * only after that processor has stored one, so it does nothing if called earlier or after clear.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syvetor.basis.utils.LogUtils
import com.syvetor.vipgift.StringDecoder
import unnamed.MainThreadPoster

class BlurBitmapCache(
    val radius: Float,
    val scale: Float
) {
    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Keyed by url.hashCode(), so two URLs with equal hash codes share one entry.
     */
    private val bitmapCache = mutableMapOf<Int, Bitmap>()
    /**
     * Hash codes of URLs whose BlurProcessor has been queued but not finished; the mark is removed
     * at the end of run even when the blur gives null.
     */
    private val pendingKeys = mutableSetOf<Int>()

    fun loadBlur(context: Context, view: ImageView, url: String) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false from both listener methods lets Glide still put the
                    // unblurred bitmap into view; the blur runs alongside and does not replace
                    // what Glide shows.
                    resource?.let { blurAsync(it, url) }
                    return false
                }
            }).into(view)

    }

    fun showCached(view: ImageView, url: String) {
        bitmapCache[url.hashCode()]?.let {
            view.setImageBitmap(it)
        }
    }

    fun blurAsync(source: Bitmap, url: String) {
        // A URL already queued is not queued again, so repeated loads of one URL before its blur
        // finishes start only one processor.
        if (pendingKeys.contains(url.hashCode())) {
            LogUtils.log(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url)
            return // Already in pending state, log and avoid repeat pending
        }
        // Already blurred URLs are skipped, and the key is marked pending before the processor is
        // handed off, so the check above sees it on the next call.
        if (!bitmapCache.containsKey(url.hashCode())) {
            LogUtils.log(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url)
            pendingKeys.add(url.hashCode())
            MainThreadPoster.runAsync(BlurProcessor(source, this, url))
        }
    }

    fun clear() {
        bitmapCache.clear()
    }

    private class BlurProcessor(
        private val source: Bitmap,
        private val cache: BlurBitmapCache,
        private val url: String
    ) : Runnable {

        override fun run() {
            var targetBitmap: Bitmap
            // Downscale to 1/8 before blurring; fall back to the source on failure
            try {
                // Example: an 800x600 source becomes 100x75, so the blur works on 1/64 of the
                // pixels.
                targetBitmap = Bitmap.createScaledBitmap(
                    source,
                    Math.round(source.width * 0.125f),
                    Math.round(source.height * 0.125f), false
                )
                if (targetBitmap == null) {
                    targetBitmap = source
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                targetBitmap = source
            }
            // A null blur result stores nothing, so showCached leaves the view unchanged for this
            // URL.
            val blurredBitmap = ImageUtils.renderScriptBlur(targetBitmap, cache.radius)
            blurredBitmap?.let { cache.bitmapCache[url.hashCode()] = it }
            LogUtils.log(cache.tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url)
            // Runs after the store, so a later blurAsync for the same URL finds it cached instead
            // of queuing it again.
            cache.pendingKeys.remove(url.hashCode())
        }
    }
}
