/*
 * Puts the big red pocket drawable back on the radar's red packet icon; it is the icon-reset step
 * handed to startAnimation.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

internal class RadarRedPacketsViewStartResetImage(
    private val radarView: RadarRedPacketsView,
) : () -> Unit {
    override fun invoke() {
        RadarRedPacketsView.redPacketIconOf(radarView).setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
    }

}
