/*
 * Accepts a success flag and performs no action at all.
 */
package com.syvetor.drama.datacenter

internal object IgnoredBooleanCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = Unit
}
