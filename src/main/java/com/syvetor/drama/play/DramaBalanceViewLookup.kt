/*
 * Supplies the play activity's drama_balance_view, typed as BalanceAnimationHost, by looking it up
 * by id on each call.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.NoArgSupplier

internal class DramaBalanceViewLookup(
    private val activity: DramaPlayActivity,
) : NoArgSupplier<BalanceAnimationHost> {
    override fun invoke(): BalanceAnimationHost =
        activity.findViewById(R.id.drama_balance_view)
}
