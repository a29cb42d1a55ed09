/*
 * Scales ViewPager2 pages from full size at the centre down to 0.7 one page away. Each page pivots
 * on its edge nearer the centre page, so neighbours shrink towards it.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformer : ViewPager2.PageTransformer {

    private val mMinScale = 0.7f

    private val mDefaultScale = 1f

    override fun transformPage(page: View, position: Float) {
        val pageWidth: Int = page.width
        // Vertical pivot stays at the centre; the pivotX set next is overwritten by every branch
        // below.
        page.pivotY = (page.height / 2).toFloat()
        page.pivotX = (pageWidth / 2).toFloat()
        if (position < -1) { // [-Infinity,-1)
            page.scaleY = mMinScale
            page.scaleX = mMinScale
            // Pages far to the left stay at minimum scale, anchored on their right edge.
            page.pivotX = pageWidth.toFloat()
        } else if (position <= 1) { // [-1,1]
            if (position < 0) { //a页滑动至b页 ； a页从 0.0 -1 ；b页从1 ~ 0.0
                // Linear from 0.7 at -1 to 1 at 0, e.g. position -0.5 gives 0.3*0.5+0.7=0.85.
                val scaleFactor = (mDefaultScale - mMinScale) * (1 + position) + mMinScale
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = pageWidth.toFloat()
            } else { //a页滑动至c页 ； a页从 0.0 ~ 1 ；b页从0.0 ~ -1

                // position大于等于0
                val scaleFactor = (mDefaultScale - mMinScale) * (1 - position) + mMinScale
                // For example, position 0.25 gives 0.3*0.75+0.7=0.925, and position 1 gives 0.7,
                // which matches the off-screen branch.
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor

                // Pages to the right pivot on their left edge.
                page.pivotX = 0f
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.pivotX = 0f
            page.scaleY = mMinScale
            page.scaleX = mMinScale
        }
    }
}
