package com.syvetor.drama.play.csj

import com.syvetor.basis.componentprovider.thridggsdk.DramaWidgetProvider
import com.syvetor.drama.datacenter.DramaProgress
import unnamed.DramaPlayListener

/** The CSJ player fragment as its presenter sees it. */
interface DramaDetailListener {
    fun requestDramaDetailResult(dramaItem: DramaProgress?)
    fun closeOnClick()
    fun requestDramaDetailOnIGZDPDramaListener(dramaItem: DramaProgress): DramaPlayListener
    fun requestDramaDetailResultDpWidget(gzDPWidget: DramaWidgetProvider)
}

/** The CSJ player fragment's view contract (the same as [DramaDetailListener]). */
typealias DramaPlayView = DramaDetailListener
