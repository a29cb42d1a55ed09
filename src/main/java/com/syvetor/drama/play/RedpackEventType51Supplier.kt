/*
 * A no-argument function that reports a type-51 event built from the activity's drama item, module
 * fields, search keywords and two decoded labels.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import unnamed.TipReporter

class RedpackEventType51Supplier( private val activity: DramaPlayActivity): () -> Unit {

	override fun invoke() {
		TipReporter.trackEventType51(
			activity.dramaItem, activity.moduleName,
			activity.moduleOrder, activity.searchKeywords,
			StringDecoder.decode(byteArrayOf(), byteArrayOf()),
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
		)
	}
}
