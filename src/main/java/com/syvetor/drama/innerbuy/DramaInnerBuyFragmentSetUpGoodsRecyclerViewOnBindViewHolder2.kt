/*
 * Forwards an expire-time string to the fragment's stayDialog. It does nothing while that dialog
 * is null.
 */
package com.syvetor.drama.innerbuy

import kotlin.jvm.internal.Lambda
import unnamed.Callback2

internal class DramaInnerBuyFragmentSetUpGoodsRecyclerViewOnBindViewHolder2(private val fragment: DramaInnerBuyFragment) : Lambda<Unit>(1), Callback2<String, Unit> {
	override operator fun invoke(expireTime: String) {
		fragment.stayDialog?.setExpireTime(expireTime)
	}
}
