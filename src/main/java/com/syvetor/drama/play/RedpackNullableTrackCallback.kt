/*
 * When red-pack info arrives, reports a type-8 event and then a value event, both tagged with the
 * activity's drama item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import com.syvetor.drama.model.RedpackInfo
import com.syvetor.vipgift.StringDecoder
import unnamed.TipReporter

class RedpackNullableTrackCallback(private val activity: DramaPlayActivity): (RedpackInfo?) -> Unit {

	override fun invoke(it: RedpackInfo?) {
		// Null info reports nothing at all.
		if(it!=null){
			TipReporter.trackEventType8(
				activity.dramaItem, activity.moduleName,
				activity.moduleOrder, activity.searchKeywords
			)
			TipReporter.trackValueEvent(
				activity.dramaItem, activity.moduleName,
				activity.moduleOrder, activity.searchKeywords,
				StringDecoder.decode(byteArrayOf(), byteArrayOf())
			)
		}
	}

}
