package com.syvetor.drama.play

class RedpackProgressCheckSupplier(private val activity: DramaPlayActivity) : () -> Unit {

	override fun invoke() {
		val presenter = activity.presenter as DramaPlayPresenter
		presenter.checkRedpackProgress()
	}

}
