/*
 * Creates a DramaDataCenter and immediately starts fetchDramaData with Long.MIN_VALUE, discarding
 * the fetch result.
 */
package com.syvetor.drama.datacenter

internal object DataCenterFactory : () -> DramaDataCenter {
    override fun invoke() = DramaDataCenter().also {
        it.fetchDramaData(
            Long.MIN_VALUE,
            NoOpBooleanCallback
        )
    }
}
