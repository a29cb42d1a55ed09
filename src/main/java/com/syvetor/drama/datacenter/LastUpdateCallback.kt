/*
 * Ignores the fetch result and forwards the center's last update time and order type to callback.
 */
package com.syvetor.drama.datacenter

internal class LastUpdateCallback(
    private val callback: (Long, Int) -> Unit,
    private val center: DramaDataCenter
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        callback(center.getLastUpdateTime(), center.getOrderType())
    }
}
