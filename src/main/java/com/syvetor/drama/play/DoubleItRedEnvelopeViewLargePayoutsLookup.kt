/*
 * Supplies the DoubleItRedEnvelopeView found by id in the play activity's layout, looking it up
 * again on each call.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.NoArgSupplier

internal class DoubleItRedEnvelopeViewLargePayoutsLookup(
    private val activity: DramaPlayActivity,
) : NoArgSupplier<DoubleItRedEnvelopeView> {
    override fun invoke(): DoubleItRedEnvelopeView =
        activity.findViewById(R.id.double_it_red_envelope_view)
}
