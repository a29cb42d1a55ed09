/*
 * Adapts the presenter's red-pack progress check to a no-argument function.
 */
package com.syvetor.drama.play

class RedpackProgressCheckSupplier(private val activity: DramaPlayActivity) : () -> Unit {

	override fun invoke() {
		val presenter = DramaPlayActivity.getPresenter(activity)
		presenter.checkRedpackProgress()
	}

}
