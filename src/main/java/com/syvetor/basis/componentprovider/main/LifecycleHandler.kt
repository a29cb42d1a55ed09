package com.syvetor.basis.componentprovider.main

/** Told when the whole app goes to the foreground or the background. */
interface LifecycleHandler {
    /** True while the relaunch route to the splash must not be opened. */
    fun isRouteBlocked(): Boolean

    fun onAppForeground()

    fun onAppBackground()
}
