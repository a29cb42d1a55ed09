package com.syvetor.drama.datacenter

private object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = Unit
}
