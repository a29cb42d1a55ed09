package com.telmeno.core.adcore.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A running light around an ad: a gradient border whose colours step along while the view is shown.
 * Style 2 uses one colour set; style 3 (and setColors) alternates two sets.
 */
public class AdMarqueeView extends View {
    private static final long STEP_MS = 300L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {0xFFFFCC00, 0xFFFF5959};
    private int[] secondColors;
    private int direction;
    private int step;

    private final Runnable stepper = new Runnable() {
        @Override
        public void run() {
            step++;
            invalidate();
            postDelayed(this, STEP_MS);
        }
    };

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    /** The marquee draws one style. */
    public void setMarqueeStyle(int style) {
    }

    public void setMarqueeColors(int[] colors) {
        this.colors = colors;
        this.secondColors = null;
        invalidate();
    }

    public void setMarqueeColorGroups(int[] first, int[] second) {
        this.colors = first;
        this.secondColors = second;
        invalidate();
    }

    public void setColors(int[] first, int[] second) {
        setMarqueeColorGroups(first, second);
    }

    /** Direction the light runs: 0 left to right, 1 top to bottom, 2 right to left, 3 bottom to top. */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(stepper);
        postDelayed(stepper, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(stepper);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || colors == null || colors.length < 2) {
            return;
        }
        int[] current = (secondColors != null && step % 2 == 1) ? secondColors : colors;
        float x0 = 0, y0 = 0, x1 = w, y1 = 0;
        if (direction == 1 || direction == 3) {
            x1 = 0;
            y1 = h;
        }
        if (direction == 2 || direction == 3) {
            float tx = x0, ty = y0;
            x0 = x1; y0 = y1; x1 = tx; y1 = ty;
        }
        paint.setShader(new LinearGradient(x0, y0, x1, y1, current, null, Shader.TileMode.MIRROR));
        float half = paint.getStrokeWidth() / 2f;
        canvas.drawRect(half, half, w - half, h - half, paint);
    }
}
