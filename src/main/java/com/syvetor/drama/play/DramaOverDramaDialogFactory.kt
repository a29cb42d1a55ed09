/*
 * Builds a new DramaOverDramaDialog bound to the play activity each time it is invoked.
 */
package com.syvetor.drama.play

import unnamed.NoArgSupplier

internal class DramaOverDramaDialogFactory(
    private val activity: DramaPlayActivity,
) : NoArgSupplier<DramaOverDramaDialog> {
    override fun invoke(): DramaOverDramaDialog =
        DramaOverDramaDialog(activity)
}
