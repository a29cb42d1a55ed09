/*
 * Finds the TextView with id goods_price_tv in the item view on each call, returning null when it
 * is not present.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda
import unnamed.NoArgSupplier

internal class DramaInnerBuyFragmentInnerBuyGoodsHolderGoodsPriceTv2(private val itemView: View) : Lambda<TextView?>(0), NoArgSupplier<TextView?> {
	override fun invoke(): TextView? = itemView.findViewById(R.id.goods_price_tv)
}
