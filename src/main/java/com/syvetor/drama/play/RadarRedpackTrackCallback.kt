/*
 * For a non-null string, records a two-string event with the drama and module context, passing a
 * decoded constant and the received string as its two values; null records nothing.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import unnamed.Callback2
import unnamed.TipReporter

class RadarRedpackTrackCallback(private val dramaPlayActivity: DramaPlayActivity) : Callback2<String?, Unit> {
    override fun invoke(p1: String?) {
        if (p1 != null) {
            TipReporter.trackTwoStringEvent(
                dramaPlayActivity.dramaItem,
                dramaPlayActivity.moduleName, dramaPlayActivity.moduleOrder,
                dramaPlayActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                p1
            )
        }
    }
}
