/*
 * Callback taking a success flag whose body does nothing.
 */
package com.syvetor.drama.datacenter

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = Unit
}
