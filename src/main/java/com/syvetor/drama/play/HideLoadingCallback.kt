/*
 * Adapts the activity's hideLoading call to a no-argument Kotlin function.
 */
package com.syvetor.drama.play

class HideLoadingCallback(private val activity: DramaPlayActivity): () -> Unit {

	override fun invoke() {
		activity.hideLoading()
	}

}
