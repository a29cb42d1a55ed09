/*
 * Strokes a rounded-rectangle outline with a bitmap shader and moves a dash pattern around it so
 * that segments appear to travel along the border. onLayout builds the path and computes the
 * perimeter and dash lengths once, then starts a repeating ValueAnimator whose value becomes the
 * dash phase. Each update sets a fresh DashPathEffect on the shared paint and invalidates, and
 * onDraw strokes the path. Because path and perimeter are computed only while unset, later size
 * changes keep the first geometry, and detaching cancels the animation.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.R
import com.syvetor.drama.util.DimenUtils
import com.syvetor.vipgift.StringDecoder
import java.util.Base64

class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {

    val TAG = StringDecoder.decode(Base64.getDecoder().decode("567vvoCf6K2C3qKp"), Base64.getDecoder().decode("spqGpY2adJmdi4SN90k="))

    private val paint: Paint
    private var path: Path? = null

    private var cornerRadius = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_20)
    /**
     * The path is inset by half of this width on every side so the whole stroke stays inside the
     * view bounds.
     */
    val strokeWidth = SizeUtils.dp2px(6f).toFloat()

    private var perimeter = 0f // 周长
    private var dashIntervals: FloatArray? = null // 虚线间隔

    private var animator: ValueAnimator? = null

    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        // The drawable is decoded into a bitmap that colours the stroke; CLAMP repeats edge pixels
        // wherever the view extends past the bitmap.
        val sweepGradient = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)

        paint.shader = BitmapShader(sweepGradient, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The path is built once; a later layout with new bounds reuses it.
        if (path == null) {
            val h = bottom - top
            val w = right - left

            path = Path()

            buildPath(h, w)
        }

        if (perimeter == 0f) {
            // Straight edges exclude the corner arcs, and the four quarter arcs together form one
            // circle of 2πr. For a 400 by 200 view, stroke 6 and radius 20, the straight height is
            // 154 and width 354, giving a perimeter of about 2·154 + 2·354 + 125.7 ≈ 1141.7.
            val height : Float = (bottom - top - strokeWidth - (cornerRadius * 2)).toFloat()//高度要减去圆角直径
            val width : Float = (right - left - strokeWidth - (cornerRadius * 2)).toFloat()//宽度要减去圆角直径

            perimeter = (2 * height + 2 * width + Math.PI * 2 * cornerRadius ).toFloat()
            val d: Double = Math.PI * 2 * cornerRadius / 4
            dashIntervals = FloatArray(4)
            // DashPathEffect alternates on and off lengths, so there are two visible segments. The
            // four entries sum to 2·height + 2·width + 4d, exactly the perimeter, so one full
            // pattern spans one lap of the border.
            dashIntervals!![0] = (3 * height / 4 + d + 3 * width / 4).toFloat()   //虚线段1
            dashIntervals!![1] = (width / 4 + d + height / 2).toFloat()   //虚线段2
            dashIntervals!![2] = (height / 2 + d + width / 3).toFloat()   //虚线段3
            dashIntervals!![3] = (2 * width / 3 + d + height / 4).toFloat()   //虚线段4

            startAnimation()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        LogUtils.log(TAG, StringDecoder.decode(Base64.getDecoder().decode("08O+3bOepMPXnMrE"), Base64.getDecoder().decode("9rqr2KOakKSy")))

        path?.let {
            canvas?.drawPath(it, paint)
        }
    }
    private fun buildPath(h:Int, w:Int){
        val path = path
        path?.run {
            LogUtils.log(
                TAG,
                StringDecoder.decode(
                    Base64.getDecoder().decode("7q2Vv4ySk7Ova8ia"),
                    Base64.getDecoder().decode("8MiTu7CsoK7GqpA=")
                ) + left +
                        StringDecoder.decode(
                            Base64.getDecoder().decode("gpyHqbeW0baxl5/A"),
                            Base64.getDecoder().decode("1YWb47iQzZGM3ZuG")
                        ) + top +
                        StringDecoder.decode(Base64.getDecoder().decode("1qew2ImI"), Base64.getDecoder().decode("tKnNq8TGz5uk4ZOE")) + right +
                        StringDecoder.decode(
                            Base64.getDecoder().decode("gpyHqbeW0baxl5/A"),
                            Base64.getDecoder().decode("1YWb47iQzZGM3ZuG")
                        ) + bottom
            )

            // Starting on the left edge below the top-left corner, the path runs down the left
            // side, along the bottom, up the right and across the top; each arcTo joins its arc to
            // the previous point with a line.
            moveTo(strokeWidth / 2, cornerRadius + strokeWidth / 2)//左上角矩形到直线

            lineTo(strokeWidth / 2, h - cornerRadius - strokeWidth / 2)//左侧直线向下
            arcTo(
                RectF(
                    strokeWidth / 2,
                    (h - strokeWidth / 2 - cornerRadius * 2),
                    strokeWidth / 2 + cornerRadius * 2,
                    h - strokeWidth / 2
                ),
                180f,
                -90f
            )//左下角圆角

            lineTo(w - strokeWidth / 2 - cornerRadius, h - strokeWidth / 2)//底部直线向右侧
            arcTo(
                RectF(
                    (w - strokeWidth / 2 - cornerRadius * 2),
                    (h - strokeWidth / 2 - cornerRadius * 2),
                    w - strokeWidth / 2,
                    h - strokeWidth / 2
                ),
                90f,
                -90f
            )//右下角圆角

            lineTo(w - strokeWidth / 2, cornerRadius + strokeWidth / 2)//右边直线向上
            arcTo(
                RectF(
                    w - strokeWidth / 2 - cornerRadius * 2,
                    strokeWidth / 2,
                    w - strokeWidth / 2,
                    cornerRadius * 2 + strokeWidth / 2
                ),
                0f,
                -90f
            ) //右上角圆角

            lineTo(cornerRadius + strokeWidth / 2, strokeWidth / 2) //顶部直线向左侧
            arcTo(
                RectF(
                    strokeWidth / 2,
                    strokeWidth / 2,
                    cornerRadius * 2 + strokeWidth / 2,
                    cornerRadius * 2 + strokeWidth / 2
                ),
                270f,
                -90f
            )//左上角圆角


        }

    }

    /**
     * 开启动画
     */
    private fun startAnimation() {
        if (null == animator) {
            // The phase runs over one full pattern length in 3 seconds, so restarting at 0 looks
            // identical to the end and the motion loops without a jump; in the example above that
            // is about 380 px per second.
            animator = ValueAnimator.ofFloat(0f, perimeter)
            animator?.run {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART

                addUpdateListener{ aniamtor->
                    applyDashEffect(this@KSNewUserTipAnimatorView, aniamtor)
                }
            }
        }

        // Only reached from onLayout while perimeter is still 0, so the animator is started once.
        animator?.start()
    }

    // 动态调整虚线相位实现“流动”效果
    private fun applyDashEffect(view: KSNewUserTipAnimatorView, animation: ValueAnimator) {
        val it = dashIntervals

        it?.let {
            val paint = view.paint
            val value = animation.animatedValue as Float
            // A new effect is built on every frame because a DashPathEffect's phase is fixed when
            // it is created.
            paint.pathEffect = DashPathEffect(it, value)
            view.invalidate()
        }
    }

    // 停止动画
    private fun cancelAnimation() {
        // The animator instance is kept after cancelling, and since perimeter is already set, a
        // later layout does not call startAnimation again.
        animator?.let {
            it.cancel()
        }
    }
}
