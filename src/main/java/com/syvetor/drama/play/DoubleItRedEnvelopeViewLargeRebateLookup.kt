/*
 * Supplies the RadarRedPacketsView stored under the double_it_red_envelope_view2 id of the play
 * activity, found again on each call.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.NoArgSupplier

internal class DoubleItRedEnvelopeViewLargeRebateLookup(
    private val activity: DramaPlayActivity,
) : NoArgSupplier<RadarRedPacketsView> {
    override fun invoke(): RadarRedPacketsView =
        activity.findViewById(R.id.double_it_red_envelope_view2)
}
