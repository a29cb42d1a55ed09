/*
 * Each invoke creates a new UnlockDramaDialog for the held activity.
 */
package com.syvetor.drama.play

import unnamed.NoArgSupplier

class UnlockDramaDialogFactory(
    private val activity: DramaPlayActivity
) : NoArgSupplier<UnlockDramaDialog> {

    override fun invoke(): UnlockDramaDialog {
        return UnlockDramaDialog(activity)
    }
}
