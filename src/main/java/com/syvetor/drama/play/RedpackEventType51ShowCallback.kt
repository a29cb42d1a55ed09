/*
 * On each call, regardless of the red-pack info passed in, reports a type-51 event with the
 * activity's drama item, module fields, search keywords and two decoded labels.
 */
package com.syvetor.drama.play

import com.syvetor.drama.model.RedpackInfo
import com.syvetor.vipgift.StringDecoder
import unnamed.TipReporter

class RedpackEventType51ShowCallback( private val activity: DramaPlayActivity): (RedpackInfo?) -> Unit {

	override fun invoke(it: RedpackInfo?) {
		TipReporter.trackEventType51(
			activity.dramaItem, activity.moduleName,
			activity.moduleOrder, activity.searchKeywords,
			StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
		)
	}
}
