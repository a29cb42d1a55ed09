/*
 * Fills and shows the radar's red packet dialog. It sets the balance text, turns the go and close
 * actions into the dialog's runnables, positions the dialog from arRes, reports to any show
 * listener, prepares the dialog and then shows it.
 */
package com.syvetor.drama.play

import unnamed.Callback2
import com.syvetor.basis.componentprovider.syh.bean.ValidCache

internal class RadarRedPacketsViewStartShowDialog(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
) : (IntArray, () -> Unit, () -> Unit) -> Unit {
    override fun invoke(
        arRes: IntArray,
        actionClose: () -> Unit,
        actionGo: () -> Unit,
    ) {
        RadarRedPacketsView.dialogOf(radarView).addBalance = addBalance
        // Callback2 fits the (IntArray?) -> Unit action into the dialog's runnable slot, and the
        // action only runs the given actionGo.
        RadarRedPacketsView.dialogOf(radarView)
            .goRunnable = Callback2(
                RadarRedPacketsViewStartGoAction(
                    actionGo,
                    radarView,
                    validCache,
                    active,
                    showRadarRedPacketsDialogCloseFun,
                    addBalance
                )
            )
        RadarRedPacketsView.dialogOf(radarView)
            .closeRunnable = Callback2(
                RadarRedPacketsViewStartCloseAction(
                    actionClose,
                    radarView,
                    showRadarRedPacketsDialogCloseFun,
                    addBalance,
                    validCache,
                    active
                )
            )
        // arRes is non-null here and is handed to xy as it is.
        RadarRedPacketsView.dialogOf(radarView).xy(arRes)
        // The show listener is optional and is skipped when null; cacheValue goes through a string
        // template, so a null value arrives as "null".
        radarView.showCallbackOf()?.invoke(addBalance, "${validCache.cacheValue}", active)
        RadarRedPacketsView.prepareDialog(radarView)
        RadarRedPacketsView.dialogOf(radarView).show()
    }

}
