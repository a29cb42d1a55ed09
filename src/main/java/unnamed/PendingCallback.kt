package unnamed

/** Work held back until the launch page has finished. */
fun interface PendingCallback {
    operator fun invoke()
}
