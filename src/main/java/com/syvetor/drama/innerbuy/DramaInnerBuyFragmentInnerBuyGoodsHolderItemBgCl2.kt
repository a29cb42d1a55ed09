/*
 * Finds the ConstraintLayout with id item_bg_cl in the item view on each call. The result is null
 * when the layout has no such id.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda
import unnamed.NoArgSupplier

internal class DramaInnerBuyFragmentInnerBuyGoodsHolderItemBgCl2(private val itemView: View) : Lambda<ConstraintLayout?>(0), NoArgSupplier<ConstraintLayout?> {
	override fun invoke(): ConstraintLayout? = itemView.findViewById(R.id.item_bg_cl)
}
