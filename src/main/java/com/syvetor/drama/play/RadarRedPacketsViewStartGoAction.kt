/*
 * Wraps actionGo as an (IntArray?) -> Unit so it can fill a dialog's go slot, and invoking it just
 * runs actionGo whatever array is passed.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

internal class RadarRedPacketsViewStartGoAction(
    private val actionGo: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String,
) : (IntArray?) -> Unit {
    override fun invoke(arRes: IntArray?) {
        actionGo.invoke()
    }
}
