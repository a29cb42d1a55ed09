package com.syvetor.basis.componentprovider.main

/** Page settings of the main module. */
class PageConfig {
    /** Local class name of an activity the activity watcher leaves out (none when null). */
    var excludedActivityName: String? = null
}
