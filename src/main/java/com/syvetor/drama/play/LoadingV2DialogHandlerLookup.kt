/*
 * Creates a new Handler bound to the main looper each time it is invoked.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper
import unnamed.NoArgSupplier

internal class LoadingV2DialogHandlerLookup : NoArgSupplier<Handler> {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
