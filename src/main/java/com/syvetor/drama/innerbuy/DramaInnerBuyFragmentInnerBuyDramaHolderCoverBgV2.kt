/*
 * Looks up the view with id cover_bg_v inside the given item view on each call, returning null
 * when it is absent.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda
import unnamed.NoArgSupplier

internal class DramaInnerBuyFragmentInnerBuyDramaHolderCoverBgV2(private val itemView: View) : Lambda<View?>(0), NoArgSupplier<View?> {
	override fun invoke(): View? = itemView.findViewById(R.id.cover_bg_v)
}
