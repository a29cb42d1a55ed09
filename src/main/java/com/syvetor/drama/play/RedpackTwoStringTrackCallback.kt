/*
 * Reports a two-string event with a decoded label and the given id; a null id reports nothing.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import unnamed.TipReporter

class RedpackTwoStringTrackCallback (private val activity: DramaPlayActivity): (String?) -> Unit {

	override fun invoke(id: String?) {
		id?.run {
			TipReporter.trackTwoStringEvent(
				activity.dramaItem, activity.moduleName,
				activity.moduleOrder, activity.searchKeywords,StringDecoder.decode(byteArrayOf(), byteArrayOf()), id
			)

		}
	}
}
