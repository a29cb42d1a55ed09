/*
 * Given the reward-video starter, shows the loading animation and asks the presenter to watch the
 * red-envelope ad for this red pack.
 */
package com.syvetor.drama.play

import com.syvetor.drama.model.RedpackInfo

class RedpackRequestCallback(private val activity: DramaPlayActivity, private val progressRedpackBean: RedpackInfo): ((String) -> Unit) -> Unit {

	override fun invoke(startWatchVideoFunctionIt: (String) -> Unit) {
		activity.showLoadingWithAni()
		val presenter = DramaPlayActivity.getPresenter(activity)
		// RedpackResultCallback later starts the video with the returned id.
		presenter.watchRedEnvelopeAd(
			progressRedpackBean.redpackId,
			-2, HideLoadingCallback(activity),RedpackResultCallback(activity,startWatchVideoFunctionIt))

	}

}
