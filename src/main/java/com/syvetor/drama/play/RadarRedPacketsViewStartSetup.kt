/*
 * Starts the radar animation for one custom string, giving startAnimation the view, the inverse of
 * active, a step that shows the red packet dialog, and a step that resets the icon.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

internal class RadarRedPacketsViewStartSetup(
    private val radarView: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
) : (String) -> Unit {
    override fun invoke(custom: String) {
        RadarRedPacketsView.startAnimation(
            radarView, !active,
            RadarRedPacketsViewStartShowDialog(
                radarView,
                custom,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun
            ),
            RadarRedPacketsViewStartResetImage(radarView)
        )
    }

}
