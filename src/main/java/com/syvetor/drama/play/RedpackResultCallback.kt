/*
 * Handles the id returned by the red-envelope ad request: with no id it shows a brief hint; with
 * an id it hides loading, starts the video with that id and reports it.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import unnamed.TipReporter

class RedpackResultCallback(private val activity: DramaPlayActivity, private val startWatchVideoFunctionIt: (String) -> Unit): (String?) -> Unit {

	override fun invoke(id: String?) {
		if(id == null){
			// No result: show a short loading hint and hide it after a second
			activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
			// Dropping every pending message on this handler first keeps an earlier delayed hide
			// from cutting this new hint short.
			activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
			val loadingHandler = activity.loadingV2DialogNoADHandler
			val hideLoadingCallback = Runnable {
				activity.hideLoading()
			}
			loadingHandler.postDelayed(hideLoadingCallback, 1000L)
		}else{
			activity.hideLoading()
			startWatchVideoFunctionIt.invoke(id)
			TipReporter.trackTwoStringEvent(
				activity.dramaItem, activity.moduleName,
				activity.moduleOrder, activity.searchKeywords,StringDecoder.decode(byteArrayOf(), byteArrayOf()), id
			)
		}
		// Posted in both branches, after the hint or the video start.
		EventBus.getDefault().post(EpisodeIndex(0))
	}

}
