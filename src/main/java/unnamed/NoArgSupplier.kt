package unnamed

/** A call with no argument that gives a result; it is a Kotlin () -> R as well. */
fun interface NoArgSupplier<R> : () -> R {
    override operator fun invoke(): R
}
