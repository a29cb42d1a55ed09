package com.syvetor.basis.componentprovider.main

/** Runs work of the main module on the main thread. */
interface IMainService {
    /** Runs now on the main thread, or posts to it from another thread. */
    fun runTask(task: () -> Unit)

    /** Queues behind the work already waiting on the main thread. */
    fun post(task: () -> Unit)
}
