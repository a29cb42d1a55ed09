/*
 * A FrameLayout that inflates its own layout and runs two looping effects on it at the same time:
 * a translate animation that sweeps an image diagonally across its own bounds, and a Lottie
 * animation whose source is set from a decoded string. startLightAnimation builds each animation
 * only on its first call and restarts both on every call. stopLightAnimation clears the
 * translation and cancels Lottie playback but keeps both objects cached, so a later start reuses
 * them without setting them up again.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvetor.drama.R
import com.syvetor.vipgift.StringDecoder

class LightAnimatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context,attrs,defStyleAttr) {

    /**
     * Set by init to the view returned by inflate with this as parent, and used for every child
     * lookup.
     */
    private var rootView: View ?= null;
    /**
     * The lookup runs once, on first access; whatever it returns, including null, is kept for the
     * life of the view.
     */
    private val lightIv by lazy {

        rootView?.findViewById<ImageView>(R.id.light_iv)

    }

    private var slideAnimation: Animation? = null
    private var lottieAnimationView: LottieAnimationView? = null

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this)
    }

    /**
     * 开始灯光动画
     */
    fun startLightAnimation(){
        // The animation is created once and shared by later calls. RELATIVE_TO_SELF values are
        // multiplied by the image's own size: for a 100px square image, X and Y both go from -100
        // to +100, so the sweep starts and ends fully outside its own bounds.
        if (slideAnimation == null) {
            // 相对自身从左上方外侧移动到右下方外侧
            slideAnimation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, -1f,  // fromXType 与 fromXValue 结合
                TranslateAnimation.RELATIVE_TO_SELF, 1f,  // toXType 与 toXValue 结合
                TranslateAnimation.RELATIVE_TO_SELF, -1f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f
            )
            val animation = slideAnimation!!
            animation.duration = 3_000L  // 3秒
            animation.repeatCount = Animation.INFINITE  // 无限循环
            animation.repeatMode = Animation.RESTART  // 从头开始循环
        }
        // startAnimation restarts from the first frame, so calling start twice resets the sweep
        // rather than stacking it.
        lightIv?.startAnimation(slideAnimation)

        // The view is found and configured only the first time; later calls skip straight to
        // playAnimation.
        if (lottieAnimationView == null) {
            lottieAnimationView = rootView?.findViewById(R.id.lottie_animation_view)
            lottieAnimationView?.apply {
                // 在代码中设置动画
                setAnimation(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ));
                
                // 循环播放
                repeatCount = LottieDrawable.INFINITE; // 无限循环播放
                
                // 循环模式设置
                repeatMode = LottieDrawable.RESTART; // 从头开始循环
            }
        }
        // This runs on every start call, including calls made after stopLightAnimation.
        lottieAnimationView?.playAnimation()

    }

    /**
     * 停止灯光动画
     */
    fun stopLightAnimation(){
        // Both effects are stopped here, but neither cached object is released, so
        // startLightAnimation can run them again.
        lightIv?.clearAnimation()
        lottieAnimationView?.cancelAnimation()
    }
}
