/*
 * Builds a Runnable that reports a value event with the activity's drama and module fields, then
 * shows its up-level dialog.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import unnamed.NoArgSupplier
import unnamed.TipReporter

class UpLevelDramaDialogRunnableFactory(
    private val activity: DramaPlayActivity
) : NoArgSupplier<Runnable> {

    override fun invoke(): Runnable {
        // The activity's fields are read when the Runnable runs, not when invoke creates it.
        return Runnable {
            TipReporter.trackValueEvent(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
            activity.upLevelDramaDialog.show()
        }
    }
}
