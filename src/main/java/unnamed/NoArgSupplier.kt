package unnamed

/** No-argument callback; the same thing as a Kotlin `() -> R`. */
fun interface NoArgSupplier<R> : () -> R {
    override fun invoke(): R
}
