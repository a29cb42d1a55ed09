/*
 * Looks up the RoundImageView with id cover_riv inside the item view on each call. The result is
 * null if the layout lacks that id.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda
import unnamed.NoArgSupplier

internal class DramaInnerBuyFragmentInnerBuyDramaHolderCoverRiv2(private val itemView: View) : Lambda<RoundImageView?>(0), NoArgSupplier<RoundImageView?> {
	override fun invoke(): RoundImageView? = itemView.findViewById(R.id.cover_riv)
}
