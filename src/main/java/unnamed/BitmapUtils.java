/*
 * Provides static helpers for Android bitmaps. They cover drawing a bitmap into a canvas rectangle
 * by tiling, stretching, centering or cover-and-clip; composing drawables into new bitmaps;
 * rounding corners; scaling and center-cropping; decoding files with power-of-two sampling and
 * EXIF rotation; resolving URIs to paths; and PNG compression. The methods keep no mutable state
 * between calls, and the drawing helpers that transform the canvas save and restore it around
 * their work. drawWithMode dispatches to the drawing helpers, and drawTiled falls back to
 * drawStretched. loadOrientedBitmap chains getExifRotation, decodeSampledBitmap and rotateBitmap.
 * getPathFromUri defers to resolveUriPath, which uses the authority checks and getDataColumn.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {
    /**
     * Tag for the log messages written by scaleBitmapExact.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Mode values understood by drawWithMode; any other value makes it draw nothing for a bitmap
     * drawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Fills the rectangle x1,y1 to x2,y2 by repeating the bitmap at its natural size, starting at
     * the rectangle's top-left corner. The paint's own shader is swapped out only for the draw and
     * then put back, so the caller's paint comes back as it was given.
     */
    public static void drawTiled(Canvas canvas, Bitmap bitmap, int x1, int y1, int x2, int y2, Paint paint) {
        long executionTimeMs = System.currentTimeMillis();
        int bitmapWidth = bitmap.getWidth();
        int requestedWidth = x2 - x1;
        // A bitmap wider than the target (or, below, taller) cannot repeat even once, so it is
        // stretched to fit instead; e.g. a 120-pixel-wide bitmap into an 80-pixel-wide area goes
        // to drawStretched.
        if (bitmapWidth > requestedWidth) {
            /* need to scale down */
            drawStretched(canvas, bitmap, x1, y1, x2, y2, paint);
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return;
    }
    int bitmapHeight = bitmap.getHeight();
    int requestedHeight = y2 - y1;
    if (bitmapHeight > requestedHeight) {
         /* need to scale down */
        drawStretched(canvas, bitmap, x1, y1, x2, y2, paint);
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return;
    }
    // The rectangle starts at 0,0 because the canvas is translated to x1,y1 below. BitmapShader
    // tiles are anchored to the origin of the current transform, so translating makes a whole tile
    // begin exactly at the area's corner rather than at the canvas corner.
    Rect r = new Rect(0, 0, requestedWidth, requestedHeight);
    Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    Shader originalShader = paint.getShader();
    paint.setShader(shader);
    canvas.save();
    canvas.translate(x1, y1);
    canvas.drawRect(r, paint);
    // The shader must be put back before returning, or later draws with this same paint would keep
    // tiling the bitmap.
    paint.setShader(originalShader);
    canvas.restore();
    executionTimeMs = System.currentTimeMillis() - executionTimeMs;
    if(executionTimeMs > 1692001316719L)
        System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
            new byte[]{}));
}

    /**
     * Draws the bitmap centered in the rectangle and shrinks it uniformly only when it overflows
     * in either dimension. A bitmap that already fits is drawn at natural size and is never
     * enlarged.
     */
    public static void drawCentered(Canvas canvas, Bitmap bitmap, int x1, int y1, int x2, int y2, Paint paint) {
        long executionTimeMs = System.currentTimeMillis();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int containerWidth = x2 - x1;
        int containerHeight = y2 - y1;
        canvas.save();
        // Cross-multiplying compares aspect ratios without division. When
        // containerWidth*bitmapHeight exceeds containerHeight*bitmapWidth, the container is
        // relatively wider, so height is the limiting side. Example: container 200x100 and bitmap
        // 300x300 give 60000 > 30000, scale 100/300 ≈ 0.333 and scaled width 100, so the bitmap is
        // offset 50 px right and 0 px down.
        if (bitmapWidth > containerWidth || bitmapHeight > containerHeight) {
         /* need to scaled down */
            if (containerWidth * bitmapHeight > containerHeight * bitmapWidth) {
            /* bitmap is relatively high; scaled by height. */
                float scale = (float) (containerHeight) / (float) (bitmapHeight);
                // Offsets are computed in target pixels from the truncated scaled size and applied
                // before canvas.scale, so they are not scaled themselves.
                int scaledWidth = (int) (scale * (float) (bitmapWidth));
                int centerWidth = (containerWidth - scaledWidth) / 2;
                int centerHeight = (containerHeight - (int) (scale * (float) (bitmapHeight))) / 2;
                canvas.translate(x1 + centerWidth, y1 + centerHeight);
                canvas.scale(scale, scale);
            } else {
            /* bitmap is too wide. scaled by width */
                float scale = (float) (containerWidth) / (float) (bitmapWidth);
                // Width-limited branch: e.g. container 100x200 with bitmap 300x300 gives scale
                // 1/3, scaled height 100, vertical offset 50 and horizontal offset 0.
                int scaledHeight = (int) (scale * (float) (bitmapHeight));
                int centeredWidth = (containerWidth - (int) (scale * (float) (bitmapWidth))) / 2;
                int centeredHeight = (containerHeight - scaledHeight) / 2;
                canvas.translate(x1 + centeredWidth, y1 + centeredHeight);
                canvas.scale(scale, scale);
            }
        } else {
            // Natural-size centering; integer division drops the half pixel of an odd leftover,
            // e.g. a 101-pixel container and 50-pixel bitmap give an offset of 25.
            canvas.translate(x1 + (containerWidth - bitmapWidth) / 2, y1 + (containerHeight - bitmapHeight) / 2);
        }
        // Drawn at 0,0 because the translate and scale above already place and size it.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Maps the bitmap onto the rectangle with independent x and y factors, so the aspect ratio is
     * not kept; e.g. a 50x20 bitmap into a 100x80 area uses 2.0 horizontally and 4.0 vertically.
     * Unlike drawCentered, it enlarges as well as shrinks.
     */
    public static void drawStretched(Canvas canvas, Bitmap bitmap, int x1, int y1, int x2, int y2, Paint paint) {
        long executionTimeMs = System.currentTimeMillis();
        float scaleX = (float) (x2 - x1) / (float) (bitmap.getWidth());
        float scaleY = (float) (y2 - y1) / (float) (bitmap.getHeight());
        canvas.save();
        canvas.translate(x1, y1);
        // Translate and then scale: the scale acts in the translated space, so the bitmap's origin
        // lands on x1,y1 and its far corner on x2,y2.
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Replaces whatever m held with a transform that maps a width x height image onto the
     * rectangle x1,y1 to x2,y2, made 1% larger in each direction.
     */
    public static void setScaleMatrix(Matrix m, int width, int height, int x1, int y1, int x2, int y2) {
        long executionTimeMs = System.currentTimeMillis();
        m.setTranslate(x1, y1);
        double factor = 1.01;
        // preScale applies the scale before the translation set above, so points are scaled about
        // the origin and then moved to x1,y1. Example: width 100 into a 200-pixel span gives
        // 200*1.01/100 = 2.02.
        m.preScale((float) ((x2 - x1) * factor / width),
                (float) ((y2 - y1) * factor / height));
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Draws a drawable into the given bounds. Bitmap drawables are routed by mode to drawTiled,
     * drawStretched or drawCentered, but only while their bitmap exists and is not recycled.
     * Nine-patch drawables stretch themselves through their bounds, and every other drawable type
     * is skipped.
     */
    public static void drawWithMode(Canvas canvas, Drawable d, int mode, int left, int top, int right, int bottom, Paint paint) {
        long executionTimeMs = System.currentTimeMillis();
        if (d instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_CENTER:
                        drawCentered(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_STRETCH:
                        drawStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (d instanceof NinePatchDrawable) {
            // The drawable keeps these bounds after the call returns.
            d.setBounds(left, top, right, bottom);
            d.draw(canvas);
        }
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Scales the bitmap uniformly until it covers the whole rectangle, centers it, and clips
     * whatever spills outside, so it may both enlarge and crop. A null bitmap draws nothing.
     */
    public static void drawFitCenter(Canvas canvas, Bitmap bitmap, int x1, int y1, int x2, int y2, Paint paint) {
        long executionTimeMs = System.currentTimeMillis();
        if (bitmap == null) {
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int boundsWidth = x2 - x1;
        int boundsHeight = y2 - y1;
        canvas.save();
        // The clip confines the overflow of the covering scale to the rectangle; without it the
        // bitmap would paint beyond x1..x2 or y1..y2.
        canvas.clipRect(x1, y1, x2, y2);
        // Picks the larger of the two scales: when the rectangle is relatively wider, matching the
        // width makes the height overflow. Example: bounds 200x100 and bitmap 100x100 give 20000
        // >= 10000, scale 2, scaled height 200 and vertical padding (100-200)/2 = -50. The bitmap
        // starts 50 px above y1, and its top and bottom 50 px are clipped. Equal aspect ratios
        // take this branch with padding near zero.
        if (boundsWidth * height >= boundsHeight * width) {
        /* bitmap is high. Scaled by width */
            float scale = (float) (boundsWidth) / (float) (width);
            int scaledHeight = (int) (scale * (float) (height));
            int paddingVertical = (boundsHeight - scaledHeight) / 2;
            canvas.translate(x1 + (boundsWidth - (int) (scale * (float) (width))) / 2, y1 + paddingVertical);
            canvas.scale(scale, scale);
        } else {
        /* bitmap is wide. Scaled by height */
            float scale = (float) (boundsHeight) / (float) (height);
            int scaledWidth = (int) (scale * (float) (width));
            int paddingHorizontal = (boundsWidth - scaledWidth) / 2;
            canvas.translate(x1 + paddingHorizontal, y1 + (boundsHeight - (int) (scale * (float) (height))) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Renders d1 at its intrinsic size into a new ARGB_8888 bitmap and draws d2 at its intrinsic
     * size in the top-right corner, inset by DensityUtils.dpToPx(5.0F) from the top and right
     * edges. d1 needs a positive intrinsic width and height, since Bitmap.createBitmap rejects
     * sizes of zero or less. Both drawables keep the bounds set here.
     */
    public static Drawable addCornerBadge(Context context, Drawable d1, Drawable d2) {
        long executionTimeMs = System.currentTimeMillis();
        int width = d1.getIntrinsicWidth();
        int height = d1.getIntrinsicHeight();
        Bitmap bm = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        int w2 = d2.getIntrinsicWidth();
        int h2 = d2.getIntrinsicHeight();
        d1.setBounds(0, 0, width, height);
        d1.draw(c);
        c.save();
        // The translate puts d2's left edge at width - w2 - inset, and save/restore keeps that
        // offset from affecting later drawing on c. A badge wider than d1 starts left of 0 and is
        // cut off.
        c.translate((width - (w2)) - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
        d2.setBounds(0, 0, w2, h2);
        d2.draw(c);
        c.restore();
        BitmapDrawable result = new BitmapDrawable(bm);
        // The constructor used here receives no Resources, so the target density is taken from the
        // context's display metrics instead.
        result.setTargetDensity(context.getResources().getDisplayMetrics());
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    /**
     * Stacks d2 on d1 at the top-left corner, both at their intrinsic sizes, in a new bitmap sized
     * to d1. Any part of d2 beyond d1's size is cut off by the bitmap edges. d1 needs a positive
     * intrinsic size, as in addCornerBadge.
     */
    public static Drawable overlayDrawables(Context context, Drawable d1, Drawable d2) {
        long executionTimeMs = System.currentTimeMillis();
        int width = d1.getIntrinsicWidth();
        int height = d1.getIntrinsicHeight();
        Bitmap bm = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        int w2 = d2.getIntrinsicWidth();
        int h2 = d2.getIntrinsicHeight();
        d1.setBounds(0, 0, width, height);
        d1.draw(c);
        // Drawn after d1 so that d2 ends up on top.
        d2.setBounds(0, 0, w2, h2);
        d2.draw(c);
        BitmapDrawable result = new BitmapDrawable(bm);
        result.setTargetDensity(context.getResources().getDisplayMetrics());
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    /**
     * Returns a new ARGB_8888 copy of the bitmap whose corners are rounded with radius pixels; the
     * area outside each curve is transparent. The input bitmap is not drawn into, and a null input
     * gives null.
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float pixels) {
        long executionTimeMs = System.currentTimeMillis();
        if (bitmap == null){
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Starts from fully transparent pixels, so everything outside the rounded rectangle stays
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        // Only this color's opaque alpha matters: the rounded rectangle acts as a mask, and its
        // RGB is replaced by the bitmap in the next draw.
        paint.setColor(color);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        // SRC_IN keeps a source pixel only where the destination already has alpha, so the bitmap
        // shows only inside the rounded rectangle painted above.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return output;
    }

    /**
     * Produces a reqWidth x reqHeight bitmap with rounded corners, filled by a center crop of the
     * source scaled uniformly to cover the target. rect is the source region in source pixels and
     * frame is the whole output; drawBitmap maps one onto the other. A null input gives null.
     */
    public static Bitmap cropRoundedCorners(Bitmap bitmap, float pixels, int reqWidth, int reqHeight) {
        long executionTimeMs = System.currentTimeMillis();
        if (bitmap == null) {
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        final Rect rect = new Rect(0, 0, w, h);
        if (!(w == reqWidth && h == reqHeight)) {
            // Starts with the scale that matches the height and switches to the width match if
            // that would leave the width short, which yields the covering scale.
            float scale = (float) reqHeight / h;
            if (w * scale < reqWidth) {
                scale = (float) reqWidth / w;
            }

            if (w * scale - reqWidth > 0
                    || h * scale - reqHeight > 0) {
                int extractX = 0;
                int extractY = 0;
                // This is the excess of source pixels left after covering reqWidth at this scale;
                // half is trimmed from each side. Example: a 400x200 source to 100x100 gives scale
                // 0.5, tempWidth 400 - 100/0.5 = 200, extractX 100, tempHeight 200 - 200 = 0. So
                // rect is 100,0 to 300,200, a 200x200 square drawn into 100x100.
                float tempWidth = w - (float) (reqWidth) / scale;
                if (tempWidth > 0) {
                    // The cast happens before the division, so this halves the truncated excess
                    // with integer division.
                    extractX = (int) tempWidth / 2;
                }

                float tempHeight = h - (float) (reqHeight) / scale;
                if (tempHeight > 0) {
                    extractY = (int) tempHeight / 2;
                }
                rect.set(extractX, extractY, w - extractX, h - extractY);
            }

        }
        // The output always has the requested size; the crop above only decides which source
        // pixels fill it.
        Bitmap output = Bitmap.createBitmap(reqWidth, reqHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;

        final Paint paint = new Paint();
        final Rect frame = new Rect(0, 0, output.getWidth(), output
                .getHeight());
        final RectF rectF = new RectF(frame);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // With the SRC_IN paint, the same mask as in toRoundedCorners applies to the scaled,
        // cropped region.
        canvas.drawBitmap(bitmap, rect, frame, paint);

        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return output;
    }

    /**
     * Returns a reqWidth x reqHeight center crop of the source after uniform scaling to cover the
     * target. A null source, or one already of the requested size, is returned as it came, with no
     * new bitmap made.
     */
    public static Bitmap scaleAndCrop(Bitmap source, int reqWidth, int reqHeight) {
        long executionTimeMs = System.currentTimeMillis();
        if (source == null) {
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return source;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        if (w == reqWidth && h == reqHeight) {
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return source;
        }
        Matrix m = new Matrix();
        // Same covering-scale choice as cropRoundedCorners: height match first, then width match
        // if the width would fall short.
        float scale = (float) reqHeight / h;
        if (w * scale < reqWidth) {
            scale = (float) reqWidth / w;
        }
        // postScale on a fresh identity matrix, so m is a pure uniform scale.
        m.postScale(scale, scale);

        // When either scaled side overshoots, the scaled intermediate is center-cropped; otherwise
        // the scaled bitmap already has the requested size and is returned.
        if (w * scale - reqWidth > 0
                || h * scale - reqHeight > 0) {
            Bitmap tempBitmap = Bitmap.createBitmap(source, 0, 0, w, h, m,
                    true);
            int extractX = 0;
            int extractY = 0;
            // Overshoot in scaled pixels. Example: 400x200 to 100x100 gives scale 0.5, an
            // intermediate of 200x100, tempWidth 100, extractX 50 and extractY 0, so the crop
            // starts at 50,0 with size 100x100.
            float tempWidth = scale * w - reqWidth;
            if (tempWidth > 0) {
                extractX = (int) tempWidth / 2;
            }

            float tempHeight = scale * h - reqHeight;
            if (tempHeight > 0) {
                extractY = (int) tempHeight / 2;
            }

            // The crop is taken from the scaled intermediate, so these offsets and sizes are in
            // scaled pixels.
            Bitmap bitmap = Bitmap.createBitmap(tempBitmap, extractX,
                    extractY, reqWidth, reqHeight);
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return bitmap;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, w, h, m,
                    true);
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return bitmap;
        }
    }

    /**
     * Decodes the image file at path, downsampled by the largest power of two that keeps both
     * sides at least the requested size. The file is read twice: once for bounds only, once for
     * pixels. A missing file is printed and gives null.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        long executionTimeMs = System.currentTimeMillis();
        Bitmap bitmap;
        try {
            File filePath = new File(path);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Bounds-only pass: no pixels are allocated, only outWidth and outHeight are filled
            // in.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(
                    filePath), null, opts);
            int height = opts.outHeight;
            int width = opts.outWidth;
            int inSampleSize = 1;
            // Doubles the sample size while halving once more would still meet both requested
            // sizes. Example: 4000x3000 with a request of 1000x750 goes from 1 to 2 (2000>=1000,
            // 1500>=750), then to 4 (1000>=1000, 750>=750). It stops there since 500<1000, giving
            // a 1000x750 decode. An image already smaller than the request keeps 1.
            while ((width / inSampleSize / 2) >= reqWidth && (height / inSampleSize / 2) >= reqHeight)
                inSampleSize *= 2;
            // Fresh options so inJustDecodeBounds from the first pass does not carry into the real
            // decode.
            opts = new BitmapFactory.Options();
            opts.inSampleSize = inSampleSize;
            bitmap = BitmapFactory.decodeStream(new FileInputStream(
                    filePath), null, opts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return null;
        }
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return bitmap;
    }

    /**
     * Decodes the file with sampling, then turns it upright according to its EXIF orientation.
     * Sampling compares the request with the stored, unrotated dimensions, so for a 90 or 270
     * rotation reqWidth is checked against what becomes the height. Any exception along the way is
     * printed and gives null.
     */
    public static Bitmap loadOrientedBitmap(String path, int reqWidth, int reqHeight) {
        long executionTimeMs = System.currentTimeMillis();
        Bitmap d = null;
        try {
            // The rotation is read before decoding; getExifRotation and decodeSampledBitmap each
            // open the file on their own.
            int rotation = getExifRotation(path);
            d = decodeSampledBitmap(path, reqWidth, reqHeight);
            if (rotation != 0)
                d = rotateBitmap(rotation, d);
        } catch (Exception e) {
            e.printStackTrace();
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return null;
        }
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return d;
    }

    /**
     * Maps the file's EXIF orientation to degrees. Only the three pure rotation values give 90,
     * 180 or 270; normal, missing and mirrored orientations all give 0. An IOException is printed
     * and also gives 0.
     */
    public static int getExifRotation(String path) {
        long executionTimeMs = System.currentTimeMillis();
        int rotate = 0;
        try {
            // ExifInterface(String) reads the file, so an unreadable path lands in the catch.
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif
                    .getAttributeInt(StringDecoder.decode(new byte[]{},
                            new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    rotate = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The resulting angle is logged on every call, including after a failed read.
        Log.e(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + rotate);
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return rotate;
    }

    /**
     * Returns a new bitmap rotated by rotate degrees; createBitmap places the rotated result at
     * 0,0, and for 90 or 270 width and height swap. Filtering smooths edges at angles that are not
     * multiples of 90.
     */
    public static Bitmap rotateBitmap(int rotate, Bitmap bitmap) {
        long executionTimeMs = System.currentTimeMillis();
        Bitmap returnedBitmap = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        returnedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return returnedBitmap;
    }

    /**
     * Resolves a URI to a path. From API 19 everything goes through resolveUriPath; only older
     * versions reach the query below.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        long executionTimeMs = System.currentTimeMillis();
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        if(needToCheckUri){
            String result = resolveUriPath(context, uri);
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return result;
        }
        // Below API 19, a URI whose text after its first ten characters begins with a fixed prefix
        // gives null without any query.
        if(uri!=null&&uri.toString().substring(10, uri.toString().length()).startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))){
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return null;
        }
        String[] projection = {};
        Cursor cursor = context.getContentResolver().query(uri, projection,
                null, null, null);
        // The first row's value is read and the cursor is closed before returning it; a null
        // cursor gives null.
        if(cursor != null){
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(projection[0]);
            String imgPath = cursor.getString(column_index);
            cursor.close();
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return imgPath;
        }
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return null;
    }

    /**
     * Turns a URI into a path by kind: document URIs (API 19 and later) are matched by provider
     * authority, other URIs by scheme. Unrecognized URIs, and external-storage documents whose
     * type does not match, return null.
     */
    public static String resolveUriPath(final Context context, final Uri uri) {
        long executionTimeMs = System.currentTimeMillis();

        // Gates the DocumentsContract calls, which exist only from API 19.
        final boolean isKitKat = Build.VERSION.SDK_INT >= 19;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // The document id holds a type and a remainder joined by a fixed separator;
                // split[1] needs that separator to be present.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                final String type = split[0];

                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(type)) {
                    // Only the one type matched here, compared ignoring case, is resolved to a
                    // path under the external storage directory; other types fall through to the
                    // final null.
                    final String result = Environment.getExternalStorageDirectory()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + split[1];
                    executionTimeMs = System.currentTimeMillis() - executionTimeMs;
                    if(executionTimeMs > 1692001316719L)
                        System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
                    return result;
                }
            }
            else if (isContentIdDocument(uri)) {

                // The document id must parse as a long, or Long.valueOf throws
                // NumberFormatException; it is appended to a fixed base URI, and that row's data
                // column is read.
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{},
                        new byte[]{})), Long.valueOf(id));

                final String result = getDataColumn(context, contentUri, null, null);
                executionTimeMs = System.currentTimeMillis() - executionTimeMs;
                if(executionTimeMs > 1692001316719L)
                    System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
                return result;
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                final String type = split[0];

                // The type part selects the images, video or audio collection; an unmatched type
                // leaves contentUri null.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // split[1], the part after the separator, is the only argument bound into this
                // fixed selection.
                final String selection = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                final String result = getDataColumn(context, contentUri, selection, selectionArgs);
                executionTimeMs = System.currentTimeMillis() - executionTimeMs;
                if(executionTimeMs > 1692001316719L)
                    System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
                return result;
            }
        }
        else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // URIs from this authority already carry the path as their last segment and are
            // answered without a query; the rest go through getDataColumn.
            if (isLastSegmentPathUri(uri)) {
                final String result = uri.getLastPathSegment();
                executionTimeMs = System.currentTimeMillis() - executionTimeMs;
                if(executionTimeMs > 1692001316719L)
                    System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
                return result;
            }
            final String result = getDataColumn(context, uri, null, null);
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return result;
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{})
                .equalsIgnoreCase(uri.getScheme())) {
            // For the second scheme the URI's own path is returned directly.
            final String result = uri.getPath();
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return result;
        }
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return null;
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the data column, which is typically a file path.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        long executionTimeMs = System.currentTimeMillis();

        final String column = StringDecoder.decode(new byte[]{},
                new byte[]{});
        final String[] projection = {};

        Cursor cursor = null;
        try {
            // The finally block closes the cursor on every path, including the early return inside
            // try and any exception from the query or the column lookup.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks the
                // column; only the first row is read.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        // Reached when the cursor is null or has no rows.
        return null;
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri comes from the provider whose documents map onto external storage.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long executionTimeMs = System.currentTimeMillis();
        // Calling equals on the constant means a null authority simply gives false instead of
        // throwing.
        boolean result = StringDecoder.decode(new byte[]{},
                new byte[]{})
                .equals(uri.getAuthority());
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri comes from the provider whose document ids are numeric content ids.
     */
    public static boolean isContentIdDocument(Uri uri) {
        long executionTimeMs = System.currentTimeMillis();
        // Exact, case-sensitive authority match, like each of the other three checks.
        boolean result = StringDecoder.decode(new byte[]{},
                new byte[]{})
                .equals(uri.getAuthority());
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri comes from the provider whose documents are media store entries.
     */
    public static boolean isMediaDocument(Uri uri) {
        long executionTimeMs = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{},
                new byte[]{})
                .equals(uri.getAuthority());
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri carries its path in the last path segment.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        long executionTimeMs = System.currentTimeMillis();
        // A true result makes resolveUriPath return the last path segment without querying.
        boolean result = StringDecoder.decode(new byte[]{},
                new byte[]{})
                .equals(uri.getAuthority());
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    /**
     * Encodes the bitmap as PNG into memory and returns the bytes; PNG is lossless, so the quality
     * argument 100 has no effect. Any exception during compression is printed and gives null.
     */
    public static byte[] compressToPngBytes(Bitmap bitmap) {
        long executionTimeMs = System.currentTimeMillis();
        ByteArrayOutputStream stream = null;
        byte[] byteArray = null;
        try {
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // Taken only after compress returns, so if compress throws, byteArray stays null.
            byteArray = stream.toByteArray();
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if(stream!=null)
                    stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return byteArray;
    }

    /**
     * Scales to exactly targetWidth x targetHeight with filtering, ignoring the aspect ratio. A
     * null input gives null, and a bitmap already of that size is returned itself. An
     * OutOfMemoryError or any exception is logged and gives null.
     */
    public static Bitmap scaleBitmapExact(Bitmap bitmap, int targetWidth, int targetHeight) {
        long executionTimeMs = System.currentTimeMillis();
        if(bitmap==null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return null;
        }
        if (targetWidth == bitmap.getWidth() && targetHeight == bitmap.getHeight()) {
            executionTimeMs = System.currentTimeMillis() - executionTimeMs;
            if(executionTimeMs > 1692001316719L)
                System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return bitmap;
        }
        Bitmap result = null;
        try {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to end in
            // a null result rather than propagating.
            result = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316719L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    /**
     * Scales both sides by factor, truncating toward zero: a 101x50 bitmap with factor 0.5 becomes
     * 50x25. A factor small enough to make a side zero makes createScaledBitmap throw, which
     * scaleBitmapExact turns into null. A factor of 1 returns the same instance.
     */
    public static Bitmap scaleBitmapByFactor(Bitmap bitmap, float factor) {
        long executionTimeMs = System.currentTimeMillis();
        int width = (int)(bitmap.getWidth()*factor);
        int height = (int)(bitmap.getHeight()*factor);
        Bitmap result = scaleBitmapExact(bitmap, width, height);
        executionTimeMs = System.currentTimeMillis() - executionTimeMs;
        if(executionTimeMs > 1692001316720L)
            System.out.println(executionTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }
}
