/*
 * Takes no input and, on every call, records one value event for the current drama and its module
 * context, with a single decoded constant string.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import unnamed.NoArgSupplier
import unnamed.TipReporter

class RadarRedpackTrackNoArgCallback(private val dramaPlayActivity: DramaPlayActivity) : NoArgSupplier<Unit> {
    override fun invoke() {
        TipReporter.trackValueEvent(
            dramaPlayActivity.dramaItem,
            dramaPlayActivity.moduleName, dramaPlayActivity.moduleOrder, dramaPlayActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
