/*
 * Receives a presenter's drama lists, grouped by heat type.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DramaHeatGroup

interface HeatDramaView {

    fun allDramaListByHeatTypeCallback(dramas: List<DramaHeatGroup>)
}
