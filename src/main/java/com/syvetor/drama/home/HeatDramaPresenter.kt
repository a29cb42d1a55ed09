/*
 * Fetches heat-grouped drama lists from the primary config for the attached HeatDramaView.
 * onDestroy detaches the view, so late results are dropped.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaHeatGroup
import unnamed.Presenter

class HeatDramaPresenter : Presenter {
    var view: HeatDramaView? = null
    fun loadHeatDramaList() {
        DramaDataCenter.getPrimaryConfig()
            .loadDramaList { dramas: List<DramaHeatGroup> -> view?.allDramaListByHeatTypeCallback(dramas) }
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {
        view = null
    }
}
