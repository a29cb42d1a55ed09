/*
 * Creates a new Handler on the main looper on each call, so work posted to it runs on the UI
 * thread.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda
import unnamed.NoArgSupplier

internal object DramaInnerBuyFragmentLoadingV2DialogHandler2 : Lambda<Handler>(0), NoArgSupplier<Handler> {
	override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
