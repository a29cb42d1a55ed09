/*
 * Each invoke returns a newly constructed UpLevelDramaDialog tied to the held activity.
 */
package com.syvetor.drama.play

import unnamed.NoArgSupplier

class UpLevelDramaDialogFactory(
    private val activity: DramaPlayActivity
) : NoArgSupplier<UpLevelDramaDialog> {

    override fun invoke(): UpLevelDramaDialog {
        return UpLevelDramaDialog(activity)
    }
}
