/*
 * Each call records one type-51 event for the current drama, module name, order and search
 * keywords, with two decoded constant strings; the string argument, null or not, does not change
 * what is sent.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import unnamed.Callback2
import unnamed.TipReporter

class RadarRedpackTrackFailCallback(private val dramaPlayActivity: DramaPlayActivity) : Callback2<String?, Unit> {
    override fun invoke(p1: String?) {
        TipReporter.trackEventType51(
            dramaPlayActivity.dramaItem,
            dramaPlayActivity.moduleName, dramaPlayActivity.moduleOrder, dramaPlayActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
