/*
 * Boolean callback that discards the success flag and does nothing.
 */
package com.syvetor.drama.datacenter

internal object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = Unit
}
