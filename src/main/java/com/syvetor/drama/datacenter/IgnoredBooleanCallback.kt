package com.syvetor.drama.datacenter

private object IgnoredBooleanCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = Unit
}
