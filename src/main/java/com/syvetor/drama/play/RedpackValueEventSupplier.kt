/*
 * Takes no argument and reports a value event with the activity's drama item, module fields,
 * search keywords and a decoded label.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import unnamed.TipReporter

class RedpackValueEventSupplier(private val activity: DramaPlayActivity): () -> Unit {

	override fun invoke() {
		TipReporter.trackValueEvent(
			activity.dramaItem, activity.moduleName,
			activity.moduleOrder, activity.searchKeywords,
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
		)
	}
}
