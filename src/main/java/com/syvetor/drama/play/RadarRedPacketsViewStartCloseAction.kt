/*
 * Wraps actionClose as an (IntArray?) -> Unit so it can fill a dialog's close slot, and invoking
 * it just runs actionClose whatever array is passed.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

internal class RadarRedPacketsViewStartCloseAction(
    private val actionClose: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
) : (IntArray?) -> Unit {
    override fun invoke(arRes: IntArray?) {
        actionClose.invoke()
    }
}
