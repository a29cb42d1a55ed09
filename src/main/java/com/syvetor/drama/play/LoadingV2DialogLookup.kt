/*
 * Builds a new LoadingV2Dialog for the play activity with the color_000000 resource on each call.
 */
package com.syvetor.drama.play

import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import unnamed.NoArgSupplier

internal class LoadingV2DialogLookup(
    private val activity: DramaPlayActivity,
) : NoArgSupplier<LoadingV2Dialog> {
    override fun invoke(): LoadingV2Dialog =
        LoadingV2Dialog(activity, R.color.color_000000).apply {
            // Because the dialog is not cancelable, the back key does not dismiss it, and code
            // must close it itself.
            setCancelable(false)
        }
}
